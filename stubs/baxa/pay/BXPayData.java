/*
 * Stand-in for the publisher's pay framework (outside code): the data of one purchase, its pay
 * id and the fee code that the pay SDK is given.
 */
package baxa.pay;

public class BXPayData {
	private String payId;
	private String data;

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}
}
