/*
 * One purchase as the game hands it to SDKAdapter.pay. TsdkTest expects Tsdk to send the order id
 * as the payment's ext field. It expects an unset ratio to become an exchange rate of 10, and a
 * ratio of 7 to stay 7. The order id comes back with code 10 when payment succeeds.
 */
package com.obmenia;

public class PayParams {
	private String orderID;
	private float price;
	private String productId;
	private String productName;
	private String productDesc;
	private int ratio;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	/** Game currency per unit of price; 0 means unset. */
	public int getRatio() {
		return ratio;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}
}
