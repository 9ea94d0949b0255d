/*
 * Gives tests a working JavaServer Faces environment. newSession boots MyFaces against a mock
 * servlet context on first use and opens a fresh mock session, and newRequest builds a
 * FacesContext for a request in that session. login and setParam then prepare operator and
 * database state. Both fields are static and shared by every test in the JVM, so a session lasts
 * until the next newSession. The tests call release in @After so the thread-bound context does not
 * carry into the next test, and newRequest releases the previous one itself.
 */
package business;

import base.db.DBSql;

import business.jsf.model.OperLoginBean;
import business.pub.util.OrgInfo;
import business.sys.OperDealEnv;

import java.io.File;

import javax.faces.FactoryFinder;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;
import javax.faces.lifecycle.LifecycleFactory;
import javax.servlet.ServletContextEvent;

import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockHttpSession;
import org.apache.myfaces.test.mock.MockServletContext;
import org.apache.myfaces.webapp.StartupServletContextListener;

/**
 * Boots the real MyFaces runtime once from src/main/webapp and hands out a FacesContext for a
 * request, so that #{OperLoginBean} and #{UserInfoBean} are the session beans of faces-config.xml.
 */
public class FacesTestSupport {
	/**
	 * Created once and then reused; the MyFaces startup listener runs only while this is null.
	 */
	private static MockServletContext mServletContext;

	/**
	 * The current session; each newSession replaces it and newRequest reuses it, so newSession
	 * must run before newRequest.
	 */
	private static MockHttpSession mSession;

	/**
	 * Synchronized so that two threads cannot both see a null context and boot MyFaces twice.
	 */
	public static synchronized FacesContext newSession() {
		if (mServletContext == null) {
			mServletContext = new MockServletContext();
			// A relative path resolved against the working directory, so the tests must run from
			// the project root for the web application's configuration to be found.
			mServletContext.setDocumentRoot(new File("src/main/webapp"));
			new StartupServletContextListener().contextInitialized(new ServletContextEvent(mServletContext));
		}
		mSession = new MockHttpSession(mServletContext);
		return newRequest(new MockHttpServletRequest(mSession));
	}

	/**
	 * A further request in the current session.
	 */
	public static FacesContext newRequest(MockHttpServletRequest request) {
		// Releases the previous FacesContext before the factory binds a new one to the thread.
		release();
		// Whatever session the request carried is replaced, so every request joins the session of
		// the last newSession.
		request.setHttpSession(mSession);
		request.setServletContext(mServletContext);
		// The default lifecycle is passed to the factory only to build the context; no lifecycle
		// phase runs here.
		Lifecycle lifecycle = ((LifecycleFactory) FactoryFinder.getFactory(FactoryFinder.LIFECYCLE_FACTORY))
				.getLifecycle(LifecycleFactory.DEFAULT_LIFECYCLE);
		return ((FacesContextFactory) FactoryFinder.getFactory(FactoryFinder.FACES_CONTEXT_FACTORY))
				.getFacesContext(mServletContext, request, new MockHttpServletResponse(), lifecycle);
	}

	public static void release() {
		// The guard avoids a NullPointerException when no context is bound, so release may be
		// called twice in a row.
		if (FacesContext.getCurrentInstance() != null) {
			FacesContext.getCurrentInstance().release();
		}
	}

	/**
	 * A new session whose OperLoginBean holds the operator as a login leaves it, the verify code
	 * registered in OrgInfo.
	 */
	public static OperLoginBean login(String sOperId, String sHomeCityId, String sHomeCountyId,
			String sHomeArea, String sOrganId) {
		FacesContext fc = newSession();
		// Resolving the expression makes the session-scoped OperLoginBean exist in the new
		// session, and later lookups in that session get this same object.
		OperLoginBean bean = fc.getApplication().evaluateExpressionGet(fc, "#{OperLoginBean}", OperLoginBean.class);
		OperDealEnv env = new OperDealEnv();
		env.setOperId(sOperId);
		env.setHomeCityId(sHomeCityId);
		env.setHomeCountyId(sHomeCountyId);
		env.setHomeArea(sHomeArea);
		env.setOrganId(sOrganId);
		// The verify code is derived from the operator id: "1001" gives "VC1001". The same value
		// goes to the bean and to OrgInfo, so the two match until a test registers another.
		env.setVerifyCode("VC" + sOperId);
		bean.setOperDealEnv(env);
		bean.setVertifyCode(env.getVerifyCode());
		OrgInfo.registerVertifyCode(sOperId, env.getVerifyCode());
		return bean;
	}

	/**
	 * Sets a pub_tab value and answers the value it had.
	 */
	public static String setParam(String sGroupCode, String sParamCode, String sValue) {
		String[] aKey = new String[] { sGroupCode, sParamCode };
		// The parameter row must already exist, since the first row and column of the result are
		// read directly.
		String sOld = new DBSql().executeSql(
				"select param_value from pub_tab where group_code = ? and param_code = ?", aKey).aaRecord[0][0];
		// The old value is read before the update so that callers can restore it in a finally
		// block.
		new DBSql().executeSql("update pub_tab set param_value = ? where group_code = ? and param_code = ?",
				new String[] { sValue, sGroupCode, sParamCode });
		return sOld;
	}
}
