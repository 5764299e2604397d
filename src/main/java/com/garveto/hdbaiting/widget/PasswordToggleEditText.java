/*
 * Wraps an EditText and an eye CheckBox inflated from password_toggle_edittext. A text watcher
 * shows the eye only while text is present, and clicking the eye switches the field between plain
 * text and password input; getText, setText and setHint pass straight to the inner field.
 */
package com.garveto.hdbaiting.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.garveto.hdbaiting.R;

/**
 * 抽离带明文密文切换功能的edittext
 * 约束条件：password_toggle_edittext.xml文件中的checkbox和edittext的ID不能改
 */
public class PasswordToggleEditText extends RelativeLayout implements View.OnClickListener {
	private RelativeLayout relativeLayout;
	private EditText editText;
	private TextWatcher password_watcher;
	private CheckBox checkBox;

	public PasswordToggleEditText(Context context, AttributeSet atts) {
		super(context, atts);
		
		inflate(context);
	}
	
	public PasswordToggleEditText(Context context) {
		super(context);
		inflate(context);
	}

	public PasswordToggleEditText(Context context,AttributeSet atts,int defStyle){
		super(context,atts,defStyle);

		inflate(context);
	}
	
	private void inflate(Context context){
		// With attachToRoot true the inflater returns this view, so relativeLayout is this same
		// layout with the inflated children added.
		relativeLayout =  (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.password_toggle_edittext, this,true);
		editText = (EditText) relativeLayout.findViewById(R.id.et_password);
		checkBox = (CheckBox) relativeLayout.findViewById(R.id.bt_pwd_eye);

		// Order matters: initWatcher fills password_watcher, which is registered on the next line.
		initWatcher();
		editText.addTextChangedListener(password_watcher);
		checkBox.setOnClickListener(this);
	}


	private void initWatcher(){
		password_watcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(s.toString().length() > 0){
					checkBox.setVisibility(View.VISIBLE);
				}else {
					// INVISIBLE keeps the eye's space in the layout, so the text field does not
					// shift when it hides.
					checkBox.setVisibility(View.INVISIBLE);
				}
			}
		};
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.bt_pwd_eye){
			/**
			 * 选中时：密码类型改为明文，图标换成【关闭】样式
			 * 未选中时：改为密码类型，图标换成【显示】样式
			 */
			if(checkBox.isChecked()){
				checkBox.setBackgroundResource(R.drawable.me_pwd_gone);
				// Plain text is set only when the type is exactly text plus password variation;
				// any other type is left as is.
				if(editText.getInputType() == (InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD)){
					editText.setInputType(InputType.TYPE_CLASS_TEXT);
				}
			}else{
				//隐藏
				checkBox.setBackgroundResource(R.drawable.me_pwd_visible);
				// The unchecked branch always forces text plus password variation, whatever the
				// previous type.
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			//重新设定状态
            postInvalidate();
		}
	}

	/**
	 * 获取edittext文本
	 */
	public String getText(){
		return editText.getText().toString();
	}
	
	/**
	 * 设置edittext文本
	 */
	public void setText(String text){
		editText.setText(text);
	}
	
	/**
	 * 设置edittext提示文本
	 */
	public void setHint(CharSequence hint){
		editText.setHint(hint);
	}

}
