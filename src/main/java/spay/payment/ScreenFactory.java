/*
 * Builds one of four screen objects, chosen by kind, from five injected sources. It reads them in
 * a fixed order (session, cards, config, store, result) and casts each value to the type that the
 * chosen screen's constructor takes.
 */
package spay.payment;

import app.di3.h_2;

public final class ScreenFactory implements h_2 {
  /**
   * 0 builds a SessionScreen, 1 a CardsScreen, 2 a ResultScreen, and any other value a
   * CreatePayRequest.
   */
  private final int kind;

  private final DependencyFactory sessionProvider;

  private final h_2 cardsProvider;

  private final h_2 configProvider;

  private final h_2 storeProvider;

  private final h_2 resultProvider;

  /**
   * The sources must match the chosen kind. For 0 and 2, config must yield a PaymentSource, store
   * an SPaySdkReducer and result a SettingsHolder. For 1 and any other value, config yields an
   * SPaySdkReducer and store a PaymentSource.
   */
  public ScreenFactory(DependencyFactory sessionProvider, h_2 cardsProvider, h_2 configProvider, h_2 storeProvider, h_2 resultProvider, int kind) {
    this.kind = kind;
    this.sessionProvider = sessionProvider;
    this.cardsProvider = cardsProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.resultProvider = resultProvider;
  }

  // Builds the screen selected by kind from the provided dependencies
  @Override
  public final Object get() {
    // Each call invokes get on all five sources; a value of the wrong type for this kind fails its
    // cast with ClassCastException.
    switch (this.kind) {
      case 0: {
        PaymentMachine sess = (PaymentMachine)this.sessionProvider.get();
        SPayDataContract cards = (SPayDataContract)this.cardsProvider.get();
        PaymentSource config = (PaymentSource)this.configProvider.get();
        SPaySdkReducer store = (SPaySdkReducer)this.storeProvider.get();
        SettingsHolder result = (SettingsHolder)this.resultProvider.get();
        return new SessionScreen(sess, cards, config, store, result);
      }
      case 1: {
        PaymentMachine sess = (PaymentMachine)this.sessionProvider.get();
        SPayDataContract cards = (SPayDataContract)this.cardsProvider.get();
        SPaySdkReducer config = (SPaySdkReducer)this.configProvider.get();
        PaymentSource store = (PaymentSource)this.storeProvider.get();
        ConfigUseCase result = (ConfigUseCase)this.resultProvider.get();
        return new CardsScreen(sess, cards, config, store, result);
      }
      case 2: {
        PaymentMachine sess = (PaymentMachine)this.sessionProvider.get();
        SPayDataContract cards = (SPayDataContract)this.cardsProvider.get();
        PaymentSource config = (PaymentSource)this.configProvider.get();
        SPaySdkReducer store = (SPaySdkReducer)this.storeProvider.get();
        SettingsHolder result = (SettingsHolder)this.resultProvider.get();
        return new ResultScreen(sess, cards, config, store, result);
      }
      default: {
        PaymentMachine sess = (PaymentMachine)this.sessionProvider.get();
        SPayDataContract cards = (SPayDataContract)this.cardsProvider.get();
        SPaySdkReducer config = (SPaySdkReducer)this.configProvider.get();
        PaymentSource store = (PaymentSource)this.storeProvider.get();
        // Only this branch takes a PaymentTokenSource from result; case 1 takes a ConfigUseCase
        // there instead.
        PaymentTokenSource result = (PaymentTokenSource)this.resultProvider.get();
        return new CreatePayRequest(sess, cards, config, store, result);
      }
    }
  }
}
