package com.ralnozo.core.utils;

import android.text.Layout;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * TextView helpers.
 */
public class TextViewUtil {

    private static final String ELLIPSIS = "…";

    private TextViewUtil() {
    }

    /**
     * Once laid out, shows as much of text as fits in the view's maxLines, ending in "…" when it
     * is cut, and tags the view with a Boolean: true when the view shows less than fullText (cut,
     * or text is only part of it), false when everything is shown. Click handlers read the tag to
     * decide whether to offer the full text.
     */
    public static void getTextMaxEms(final TextView textView, final String text, final String fullText) {
        if (textView == null) {
            return;
        }
        final String shown = text == null ? "" : text;
        textView.setText(shown);
        textView.post(new Runnable() {
            @Override
            public void run() {
                boolean cut = false;
                Layout layout = textView.getLayout();
                int maxLines = textView.getMaxLines();
                if (layout != null && maxLines > 0 && layout.getLineCount() > maxLines) {
                    int end = layout.getLineEnd(maxLines - 1);
                    int keep = Math.max(0, end - ELLIPSIS.length());
                    textView.setText(shown.substring(0, Math.min(keep, shown.length())) + ELLIPSIS);
                    cut = true;
                } else if (layout != null && layout.getLineCount() > 0
                        && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                    cut = true;
                }
                textView.setTag(cut || !TextUtils.equals(shown, fullText == null ? "" : fullText));
            }
        });
    }
}
