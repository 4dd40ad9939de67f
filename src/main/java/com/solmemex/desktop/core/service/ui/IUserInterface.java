package com.solmemex.desktop.core.service.ui;

/**
 * 处理主程序界面显示
 * 
 * 
 */
public interface IUserInterface {

	/**
	 * 显示程序的主界面
	 */
	public void show();

	/**
	 * 浮起验证安全窗口
	 * 
	 * @return Return user password
	 */
	public String popupPasswordDialog();

	public void showInformation(String message);
}
