/*
 * Stateless section value. Every TimeoutError equals every other, hashCode is a fixed constant to
 * match, and toString prints a fixed description message.
 */
package spay.payment;

public final class TimeoutError extends PayBaseSection {

    public TimeoutError() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeoutError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1337660109;
    }

    @Override
    public final String toString() {
        return "TimeoutException(description=" + "Время ожидания ответа от сервера истекло" + ")";
    }
}
