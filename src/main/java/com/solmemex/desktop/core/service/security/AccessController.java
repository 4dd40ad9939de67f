/*
 * Runs an action only when the user is authorized, and reports whether it ran. With the policy
 * off, or with a valid session, the action runs at once. Otherwise the user is asked for a
 * password through the UI. If it matches the registered one, the action runs and a new session
 * starts.
 */
package com.solmemex.desktop.core.service.security;

import com.solmemex.desktop.core.CoreInstance;
import com.solmemex.desktop.core.CorePlugin;
import com.solmemex.desktop.core.service.ui.IUserInterface;

/**
 * 存取控制器
 * 
 *  
 */
public final class AccessController {

	public static boolean doPrivileged(ISecurityAction action) {
		//首先, 检测是否开启了安全选项.
		if (!SecurityPolicy.getSecurityPolicyEnabled()) {
			action.run();
			return true;
		}

		if (SecurityPolicy.getSecurityPolicyEnabled()) {
			SecuritySession session = SecuritySession.getSecuritySession();
			if (session.valid()) {
				action.run();
				return true;
			}
		}

		//会话无效，需要用户输入密码
		IUserInterface ui = CoreInstance.getCoreInstance().getUI();
		// Without a UI no password can be asked, so the action is refused without any message.
		if (ui == null)
			return false;

		//弹出密码对话框，获取用户输入的密码
		String inputPass = ui.popupPasswordDialog();
		if (inputPass != null) {
			String regPass = SecurityPolicy.getRegisteredPassword();
			if (regPass != null) {
				//用户输入的密码和注册的密码一致，则准许执行
				if (inputPass.equals(regPass)) {
					action.run();
					SecuritySession.getSecuritySession().startSession(); //开启session
					return true;
				}

			}
		}
		// A cancelled dialog (null input), a missing registered password and a wrong password all
		// end here.
		ui.showInformation(CorePlugin.getString("core.error.security"));
		return false;
	}

}
