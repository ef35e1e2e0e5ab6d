package app.consent;

import runtime.ComposableLambda;

public abstract class ComposableLambdas {
    /**
     * Built once when the class loads, wrapping ContentLambda's kind 0 instance under a fixed
     * group key.
     */
    public static final ComposableLambda contentLambda;

    static {
        ContentLambda content = ContentLambda.visibilityInstance;
        contentLambda = new ComposableLambda(content, 124019473, false);
        ConsentScreenContent consentScreenContent = ConsentScreenContent.INSTANCE;
        new ComposableLambda(consentScreenContent, -831319995, false);
    }
}
