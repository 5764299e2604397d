// Stand-in for SMSSDK (cn.smssdk): lets the app stop a verification text before it is sent.
package cn.smssdk;

public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
