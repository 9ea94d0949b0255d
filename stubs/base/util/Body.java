package base.util;

/**
 * Stand-in for the framework's service request body: the rows handed to a service.
 */
public class Body {
	private String[][] aaBody;

	public String[][] getBody() {
		return aaBody;
	}

	public void setBody(String[][] aaBody) {
		this.aaBody = aaBody;
	}
}
