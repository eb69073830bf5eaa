/*
 * Turns question-stem and explanation HTML into styled text: buildText joins an optional type tag
 * in front of the HTML, parses the pair in legacy mode and trims every trailing newline, and
 * showText then applies the stem or explanation colour and size before setting the text on the
 * view.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.melsanor.practice.R;

/**
 * 题干、解析的 html 转为文本显示
 */
public class StemTextHelper {

    /**
     * 题型标签（可为空）接在 html 前面一起转成文本，e.g. "(简答)" + "题目</p>" gives "(简答)题目"
     */
    public static CharSequence buildText(String tag, String html) {
        // A null tag or null html counts as empty, so two nulls give an empty result instead of an
        // exception, and the newline loop below then stops at once.
        String source = (tag == null ? "" : tag) + (html == null ? "" : html);
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // 段落结束时补的换行去掉
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        return text;
    }

    /**
     * isStem 为题干：深色大字；否则（解析）浅色小字
     */
    public static void showText(Context context, TextView textView, CharSequence text, boolean isStem) {
        textView.setTextColor(ContextCompat.getColor(context, isStem ? R.color.text_primary : R.color.text_secondary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isStem ? 16 : 14);
        textView.setText(text);
    }
}
