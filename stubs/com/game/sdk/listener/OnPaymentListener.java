/* Stand-in for the Huosdk channel SDK (a sign-in and billing service no registry serves). */
package com.game.sdk.listener;

import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo);

	void paymentError(PaymentErrorMsg paymentErrorMsg);
}
