/*
 * Maps a card-list response to the payment title. When the repository reports empty, it yields a
 * PaymentTitleText for the empty-string resource with no arguments; otherwise it yields a Text
 * holding the merchant name from the response. create and invoke each build a fresh instance that
 * carries the response in body, and invokeSuspend finishes without suspending.
 */
package spay.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ru.cyleno.vaglauncher.R;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class MerchantNameMapper extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public Object body;

  public final SPayHelperManager repository;
  
  public MerchantNameMapper(SPayHelperManager repository, Continuation continuation) {
    super(2, continuation);
    this.repository = repository;
  }
  
  @Override
  public final Continuation create(Object body, Continuation continuation) {
    MerchantNameMapper merchantNameMapper = new MerchantNameMapper(this.repository, continuation);
    merchantNameMapper.body = body;
    return merchantNameMapper;
  }
  
  @Override
  public final Object invoke(Object value, Object completion) {
    ListOfCardsResponseBody responseBody = (ListOfCardsResponseBody)value;
    Continuation continuation = (Continuation)completion;
    MerchantNameMapper merchantNameMapper = new MerchantNameMapper(this.repository, continuation);
    merchantNameMapper.body = responseBody;
    return merchantNameMapper.invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ListOfCardsResponseBody listOfCardsResponseBody = (ListOfCardsResponseBody)this.body;
    // This check runs before the body is read, so an empty repository gives the empty title even
    // when the body is null.
    if (this.repository.isEmpty()) {
      return new PaymentTitleText(R.string.spay_empty_string, kotlin.collections.CollectionsKt.emptyList());
    }
    ListOfCardsResponseBody.MerchantInfo merchantInfo = listOfCardsResponseBody.getMerchantInfo();
    String merchantName;
    if (merchantInfo != null) {
      merchantName = merchantInfo.getMerchantName();
    } else {
      merchantName = null;
    } 
    // A missing merchantInfo or merchant name becomes "". For a merchant name "Shop", the result
    // is Text("Shop").
    String str = merchantName == null ? "" : merchantName;
    return new Text(str);
  }
}
