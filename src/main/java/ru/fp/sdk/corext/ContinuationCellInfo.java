package ru.fp.sdk.corext;

/**
 * Suspend state for SessionHolder.load, keeping session and token state across suspension.
 */
public final class ContinuationCellInfo extends t8.c_2 {
    public final SessionHolder session;
    public SessionHolder savedSession;
    public TokenState savedToken;
    public int label;
    public Object result;

    public ContinuationCellInfo(SessionHolder sessionHolder, t8.c_2 completion) {
        super(completion);
        this.session = sessionHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so load continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.session.load(null, this);
    }
}
