/*
 * Collects a feedback text from a form. The submit button checks that the field holds more than
 * whitespace and warns under the top bar if it does not; otherwise it shows a thank-you toast and
 * closes the screen.
 */
package com.valnolix.camera.xuning.activity;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.Toast;

import arg.nsia.ibrzhaoz.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.base.BaseActivity;

/**
 * Feedback form: an empty text is refused, any other is thanked for and the screen closes.
 */
public class AdviceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        EditText etContent = findViewById(R.id.et_content);
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // trim() makes a field holding only spaces or newlines count as empty, so "   " is
            // refused just like "".
            if (etContent.getText().toString().trim().isEmpty()) {
                showErrorTip(topBar, "请输入您的意见或建议");
                return;
            }
            Toast.makeText(context, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
