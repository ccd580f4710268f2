// Stand-in for magicshow's text input dialog: an edit box and an OK button that calls its listener.
package com.zero.magicshow.stickers;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class f_2 extends Dialog {
    private final EditText edit;
    private c_2 listener;

    public f_2(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        edit = new EditText(context);
        edit.setHint("请输入文字");
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (listener != null) listener.b(this);
        });
        root.addView(edit);
        root.addView(ok);
        setContentView(root);
    }

    public void g(c_2 listener) {
        this.listener = listener;
    }

    /** The entered text. */
    public String b() {
        return edit.getText().toString();
    }

    public interface c_2 {
        void b(f_2 dialog);
    }
}
