/*
 * Covers Util's faces helpers: queueing messages on a component's client id, resolving and setting
 * expression-language bindings on session beans, and reading request parameters and session
 * attributes. Each test builds its context through FacesTestSupport and releases it afterwards.
 */
package business.jsf.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import business.FacesTestSupport;
import business.jsf.model.UserInfoBean;

import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UICommand;
import javax.faces.component.UIForm;
import javax.faces.component.UIInput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.junit.After;
import org.junit.Test;

public class UtilTest {
	@After
	public void tearDown() {
		FacesTestSupport.release();
	}

	@Test
	public void messagesAreQueuedOnTheComponentsClientId() {
		FacesContext fc = FacesTestSupport.newSession();
		// Client ids need a view root with a render kit; with form f holding input nbr and button
		// query, the ids become "f:nbr" and "f:query".
		UIViewRoot root = new UIViewRoot();
		root.setRenderKitId("HTML_BASIC");
		fc.setViewRoot(root);
		UIForm form = new UIForm();
		form.setId("f");
		UIInput input = new UIInput();
		input.setId("nbr");
		UICommand button = new UICommand();
		button.setId("query");
		form.getChildren().add(input);
		form.getChildren().add(button);
		root.getChildren().add(form);

		// The one-text form sets the summary and the two-text form sets summary and detail; the
		// ActionEvent forms attach the message to the event's source component.
		Util.addMessage(input, "bad number");
		Util.addMessage(input, "bad", "number too short");
		Util.addMessage(new ActionEvent(button), "done");
		Util.addMessage(new ActionEvent(button), "done", "saved");
		// A null component or event does not throw and queues nothing, since the total below stays
		// at 4.
		Util.addMessage((ActionEvent) null, "lost");
		Util.addMessage((UIInput) null, "lost", "lost");

		List lInput = fc.getMessageList("f:nbr");
		assertEquals(2, lInput.size());
		assertEquals("bad number", ((FacesMessage) lInput.get(0)).getSummary());
		assertEquals("number too short", ((FacesMessage) lInput.get(1)).getDetail());
		List lButton = fc.getMessageList("f:query");
		assertEquals(2, lButton.size());
		assertEquals("saved", ((FacesMessage) lButton.get(1)).getDetail());
		assertEquals(4, fc.getMessageList().size());
	}

	@Test
	public void bindingsResolveTheSessionBeans() {
		FacesTestSupport.newSession();
		// getBindingMbean resolves a bean by its name, and the session attribute of that name is
		// the same object.
		UserInfoBean bean = (UserInfoBean) Util.getBindingMbean("UserInfoBean");
		Util.setBindingValue("#{UserInfoBean.callingNbr}", "13905910001");
		assertEquals("13905910001", bean.getCallingNbr());
		assertEquals("13905910001", Util.getBindingValue("#{UserInfoBean.callingNbr}"));
		assertSame(bean, Util.getSessionAttr("UserInfoBean"));
	}

	@Test
	public void requestParametersAndSessionAttributes() {
		FacesTestSupport.newSession();
		// newRequest attaches this request to the current session and makes it the request of the
		// new current context.
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("callSeq", "S100");
		FacesTestSupport.newRequest(request);
		assertEquals("S100", Util.getRequestParameter("callSeq"));
		assertNull(Util.getRequestParameter("other"));

		Util.setSessionAttr("callSeq", "S100");
		assertEquals("S100", Util.getSessionAttr("callSeq"));
		// A null, empty or whitespace-only name is rejected with IllegalArgumentException by both
		// set and get.
		String[] aBlank = { null, "", "  " };
		for (int i = 0; i < aBlank.length; i++) {
			try {
				Util.setSessionAttr(aBlank[i], "x");
				fail("set [" + aBlank[i] + "]");
			} catch (IllegalArgumentException ex) {
			}
			try {
				Util.getSessionAttr(aBlank[i]);
				fail("get [" + aBlank[i] + "]");
			} catch (IllegalArgumentException ex) {
			}
		}
		// The rejected set left no "  " key in the session map.
		assertFalse(FacesContext.getCurrentInstance().getExternalContext().getSessionMap().containsKey("  "));
	}
}
