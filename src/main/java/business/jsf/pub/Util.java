/*
 * Static helpers for JSF request handling: queuing FacesMessages against components, resolving
 * managed beans and EL value bindings, reading request parameters and reading or writing session
 * attributes. Each method reads FacesContext.getCurrentInstance(), so callers must be on a thread
 * serving a JSF request. The addMessage overloads form a chain: an ActionEvent is reduced to its
 * component, the component to its client id, and all end in addMessage(String, FacesMessage).
 * getBindingValue and setBindingValue both go through getValueBinding, and getBusinessLogObj goes
 * through getBindingMbean.
 */
package business.jsf.pub;

import base.business_public.BusinessLogObj;
import base.logger.SimpleLogger;

import business.jsf.model.UserInfoBean;

import java.util.Iterator;
import java.util.Map;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.el.VariableResolver;
import javax.faces.event.ActionEvent;

/**
 * 工具类，包括message处理、从工厂获取Bean Instance方法
 * 
 * 
 */
public class Util {
	private static SimpleLogger mLogger = SimpleLogger.getLogger(Util.class);

	/**
	 * 增加消息
	 * 
	 * @param: event            触发消息的事件
	 * @param: summary          msg 消息概要
	 * @return: void
	 * 
	 */
	public static void addMessage(ActionEvent event, String summary) {
		// A null event is only logged and the message is dropped, so callers see no error.
		if (event == null) {
			mLogger.error("addMessage for ActionEvent: event is null.");
			return;
		}
		UIComponent component = event.getComponent();
		// Delegates to the component overload, which resolves the client id the message is
		// attached to.
		addMessage(component, summary);
	}

	/**
	 * 增加消息
	 * 
	 * @param: event            触发消息的事件
	 * @param: summary          消息概要
	 * @param: detail           消息详情
	 * @return: void
	 * 
	 */
	public static void addMessage(ActionEvent event, String summary,
			String detail) {
		if (event == null) {
			mLogger.error("addMessage for ActionEvent: event is null.");
			return;
		}
		UIComponent component = event.getComponent();
		addMessage(component, summary, detail);
	}

	/**
	 * 增加消息
	 * 
	 * @param: component        UIComponent 与消息相关联的控件
	 * @param: summary          消息概要
	 * @return: void
	 * 
	 */
	public static void addMessage(UIComponent component, String summary) {
		FacesContext fc = FacesContext.getCurrentInstance();
		FacesMessage message = new FacesMessage(summary);

		// The FacesMessage is built before this check, but it is discarded when the component is
		// null.
		if (component == null) {
			mLogger.error("addMessage for component: component is null.");
			return;
		}
		// The client id, not the component id, is the key JSF uses to route the message to the
		// matching message tag in the rendered view.
		addMessage(component.getClientId(fc), message);
	}

	/**
	 * 增加消息
	 * 
	 * @param: component        UIComponent 与消息相关联的控件
	 * @param: summary          消息概要
	 * @param: details          消息详情
	 * @return: void
	 * 
	 */
	public static void addMessage(UIComponent component, String summary,
			String detail) {
		FacesContext fc = FacesContext.getCurrentInstance();
		FacesMessage message = new FacesMessage(summary, detail);

		if (component == null) {
			mLogger.error("addMessage for component: component is null.");
			return;
		}
		addMessage(component.getClientId(fc), message);
	}

	/**
	 * 
	 * @param: clientId:  控件id
	 * @param: message:   消息文本
	 * @return: void
	 * 
	 */
	public static void addMessage(String clientId, FacesMessage message) {
		FacesContext fc = FacesContext.getCurrentInstance();

		// Any exception from FacesContext.addMessage is logged and swallowed, so a failed add
		// leaves the caller unaware and the request continues.
		try {
			fc.addMessage(clientId, message);
		} catch (Exception ex) {
			mLogger.error("add message for " + clientId + " Exception", ex);
			return;
		}
	}

	/**
	 * 根据Bean name得到其实例对象的引用
	 * 
	 * @return: 返回Bean对象的引用
	 */
	public static Object getBindingMbean(String beanName) {
		FacesContext fc = FacesContext.getCurrentInstance();
		Application application = fc.getApplication();
		// The VariableResolver looks the name up in request, session and application scope and can
		// create a declared managed bean on demand; an unknown name gives null.
		VariableResolver vr = application.getVariableResolver();
		Object bean = vr.resolveVariable(fc, beanName);
		return bean;
	}

	/**
	 * 得到值引用的值
	 * 
	 * @param valueRef
	 *            jsp中声明的值引用，如#{WorkSheetBean.pdWorkSheet1.sheetNum}
	 * @return 返回值引用所指的对象
	 */
	public static Object getBindingValue(String valueRef) {
		FacesContext fc = FacesContext.getCurrentInstance();
		ValueBinding vb = getValueBinding(valueRef);
		// The expression is evaluated against the current FacesContext each call, e.g.
		// "#{WorkSheetBean.pdWorkSheet1.sheetNum}" walks the bean and its properties.
		return vb.getValue(fc);
	}

	/**
	 * 获取当前登录用户的BusinessLogObj对象
	 * 
	 * @return: the businessLogObj of the current user
	 */
	public static Object getBusinessLogObj() {
		UserInfoBean bean = (UserInfoBean) getBindingMbean("UserInfoBean");

		BusinessLogObj businessLogObj = null;
		// When the UserInfoBean cannot be resolved, a fresh BusinessLogObj is returned instead of
		// null, so callers get an object for a missing user bean.
		if (bean == null) {
			mLogger.warn("Can't get the instance of Managed-bean UserInfoBean.");
			businessLogObj = new BusinessLogObj();
		} else {
			businessLogObj = bean.getBusinessLogObj();
		}
		return businessLogObj;
	}
	
	public static String getRequestParameter(String sRequestParam)
	{
		ExternalContext ec =
			FacesContext.getCurrentInstance().getExternalContext();
		Map params = ec.getRequestParameterMap();

		// The parameter listing is built only at debug level to avoid the string work otherwise.
		if (mLogger.isDebugLevel())
		{			
			Iterator iterator = ec.getRequestParameterNames();
			String sParam = null;
			
			StringBuffer sbOut = new StringBuffer();
			sbOut.append("Request Parmeters: ");
			while (iterator.hasNext())
			{
				sParam = (String) iterator.next();
				if(null!=sParam && sParam.equals(sRequestParam)){
					// Only the requested parameter's value is logged; others show just their
					// names. With a=1, b=2 and "b" requested, the line reads "Request Parmeters: a
					// && b=2 && ".
					sbOut.append(sParam + "=" + params.get(sRequestParam) + " && ");
				}else{
					sbOut.append(sParam + " && ");
				}
			}
			mLogger.debug(sbOut.toString());
		}
		
		// Returns null when the parameter is absent from the request.
		return (String)params.get(sRequestParam);
	}
	
	
	/**
	 * 获取Session变量
	 * 
	 * @param sAttribute
	 * @return
	 */
	public static Object getSessionAttr(String sAttribute)
	{
		// Whitespace-only names such as "  " trim to "" and are rejected the same as null.
		if (null == sAttribute || sAttribute.trim().equals(""))
			{
			throw new java.lang.IllegalArgumentException
				("Session Attribute can't be null or empty");
				}

		ExternalContext ec = FacesContext.getCurrentInstance().getExternalContext();
		Map session = ec.getSessionMap() ;
		// Returns null when the attribute is not in the session.
		return (session.get(sAttribute));
	}

	/**
	 * 根据值引用获得ValueBinding对象
	 * 
	 * @param valueRef
	 *            jsp中声明的值引用，如#{WorkSheetBean.pdWorkSheet1.sheetNum}
	 * @return 返回valueBinding对象
	 */
	public static ValueBinding getValueBinding(String valueRef) {
		FacesContext fc = FacesContext.getCurrentInstance();
		Application application = fc.getApplication();
		// A new ValueBinding is created from the expression string on every call.
		return application.createValueBinding(valueRef);
	}

	/**
	 * 根据值引用名称设置相应的值
	 * 
	 * @param valueRef
	 *            jsp中声明的值引用，如#{WorkSheetBean.pdWorkSheet1.sheetNum}
	 */
	public static void setBindingValue(String valueRef, Object value) {
		FacesContext fc = FacesContext.getCurrentInstance();
		ValueBinding vb = getValueBinding(valueRef);
		// The value is written only when a binding was obtained; otherwise the call does nothing.
		if (vb != null) {
			vb.setValue(fc, value);
		}
	}
	
	/**
	 * 设置Session变量
	 * 
	 * @param sAttribute
	 * @param obj
	 */
	public static void setSessionAttr(String sAttribute, Object obj)
	{
		// Same name check as getSessionAttr, so both reject null or blank names.
		if (null == sAttribute || sAttribute.trim().equals(""))
			{
			throw new java.lang.IllegalArgumentException
				("Session Attribute can't be null or empty");
				}

		ExternalContext ec = FacesContext.getCurrentInstance().getExternalContext();
		Map session = ec.getSessionMap() ;
		session.put(sAttribute, obj);
	}
}
