/*
 * Stand-in for the Telecom exit SDK (outside code): what the player chose in the exit dialog.
 */
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
