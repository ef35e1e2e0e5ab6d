/*
 * Three distinct Reason constants that hold no fields, so only identity tells them apart.
 */
package app.payment;

public final class ErrorKind implements Reason {
    public static final ErrorKind FIRST = new ErrorKind();
    public static final ErrorKind SECOND = new ErrorKind();
    public static final ErrorKind THIRD = new ErrorKind();
}
