package com.github.privomex.markdown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.by.libcommon.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用 WebView 显示 markdown 的气泡内容。
 * markdown 在本地转成 html，交给页面里的 render()；页面量出内容宽高后经 WebAppInterface 回调，
 * 再由 MarkdownItWebAppInterface*Closure 按内容大小调整 WebView 和背景 frBg（气泡）的宽高。
 */
public class MarkdownIt extends FrameLayout {
    public WebView webView;
    /** css 像素到屏幕像素的比例 */
    public float scale;
    /** 气泡背景，跟随内容大小 */
    public View frBg;
    /** 内容超出 75 字：气泡占满宽度 */
    public boolean isExapd;
    /** 是“已停止回复” */
    public boolean isStop;
    /** 需要给“展开/收起”留出高度 */
    public boolean isFisrtExpand;
    public String markdownString = "";

    private View zongView;
    private boolean isLast;
    private boolean isReport;
    private boolean expand = true;
    private boolean pageReady;
    private boolean firstShown;
    private final AtomicReference<Integer> minwidth = new AtomicReference<>(0);

    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;background:transparent;}"
            + "body{font-size:15px;line-height:1.6;color:#1A1A1A;word-wrap:break-word;word-break:break-all;}"
            + "#content{display:inline-block;max-width:100%;vertical-align:top;}"
            + "p{margin:0 0 6px 0;}h1,h2,h3,h4,h5,h6{margin:6px 0;line-height:1.4;}"
            + "h1{font-size:20px;}h2{font-size:18px;}h3{font-size:16px;}h4,h5,h6{font-size:15px;}"
            + "ul,ol{margin:0 0 6px 0;padding-left:20px;}li{margin:2px 0;}"
            + "pre{background:#F5F6F7;padding:8px;border-radius:6px;white-space:pre-wrap;margin:0 0 6px 0;}"
            + "code{font-family:monospace;background:#F5F6F7;padding:0 3px;border-radius:3px;}pre code{padding:0;}"
            + "blockquote{margin:0 0 6px 0;padding-left:10px;border-left:3px solid #DDDDDD;color:#666666;}"
            + "table{border-collapse:collapse;margin:0 0 6px 0;}td,th{border:1px solid #DDDDDD;padding:4px 6px;}"
            + "hr{border:none;border-top:1px solid #E5E5E5;}img{max-width:100%;}a{color:#1777FF;}"
            + "</style><script>"
            + "function render(html,cb){document.getElementById('content').innerHTML=html;measure(cb);}"
            + "function measure(cb){var r=document.getElementById('content').getBoundingClientRect();"
            + "if(window.markdownIt){window.markdownIt[cb](Math.ceil(r.height),Math.ceil(r.width));}}"
            + "</script></head><body><div id=\"content\"></div></body></html>";

    public MarkdownIt(Context context) {
        super(context);
        init();
    }

    public MarkdownIt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarkdownIt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        scale = getResources().getDisplayMetrics().density;
        minwidth.set((int) getResources().getDimension(R.dimen.dp_55));
        webView = new WebView(getContext());
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(), "markdownIt");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageReady = true;
                render(firstShown ? "flow" : "fiisrtStart");
                firstShown = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 链接交给浏览器打开，气泡本身不跳转
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } catch (Exception ignored) {
                }
                return true;
            }
        });
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    public void setMarkdownString(String markdownString) {
        this.markdownString = markdownString == null ? "" : markdownString;
        render("flow");
    }

    public void setFisrtExpand(boolean fisrtExpand) {
        isFisrtExpand = fisrtExpand;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public void setExapd(boolean exapd) {
        isExapd = exapd;
    }

    public void setFrBg(View frBg) {
        this.frBg = frBg;
    }

    public void setZongView(View zongView) {
        this.zongView = zongView;
    }

    /** 最后一条显示赞踩栏，气泡至少和赞踩栏一样宽 */
    public void setLast(boolean last) {
        isLast = last;
        updateMinWidth();
    }

    public void setReport(boolean report) {
        isReport = report;
        updateMinWidth();
    }

    /** 展开/收起后重新量内容 */
    public void expand(boolean expand) {
        this.expand = expand;
        render("flow");
    }

    /** 切换了重新生成的回答页 */
    public void page(boolean expand) {
        this.expand = expand;
        render("page");
    }

    /** 内容区（ll_conctent）至少和气泡一样高 */
    public void setzongHidht(Integer height) {
        if (zongView != null && height != null) {
            zongView.setMinimumHeight(height);
        }
    }

    private void updateMinWidth() {
        int res = isLast ? (isReport ? R.dimen.dp_210 : R.dimen.dp_168) : R.dimen.dp_55;
        minwidth.set((int) getResources().getDimension(res));
    }

    private int padding() {
        return (int) getResources().getDimension(R.dimen.dp_8);
    }

    /** 内容可用的最大宽度 */
    private int webWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return width - padding() * 2;
    }

    private void render(String callback) {
        if (!pageReady) return;
        String js = "render(" + JSONObject.quote(MarkdownHtml.toHtml(markdownString)) + ",'" + callback + "')";
        webView.evaluateJavascript(js, null);
    }

    /** 页面量好内容后的回调（JS 线程），切回主线程调整大小 */
    public class WebAppInterface {
        @JavascriptInterface
        public void fiisrtStart(int height, int width) {
            post(() -> new MarkdownItWebAppInterfaceFiisrtStartClosure(height, MarkdownIt.this, width, webWidth(), padding(), minwidth)
                    .invoke(this));
        }

        @JavascriptInterface
        public void flow(int height, int width) {
            post(() -> new MarkdownItWebAppInterfaceFlowClosure(MarkdownIt.this, height, width, webWidth(), padding(), minwidth)
                    .invoke(this));
        }

        @JavascriptInterface
        public void page(int height, int width) {
            post(() -> new MarkdownItWebAppInterfacePageClosure(MarkdownIt.this, height, width, webWidth(), padding(), minwidth)
                    .invoke(this));
        }
    }

    /** markdown 转 html：标题、段落、粗斜体、删除线、行内代码、代码块、引用、列表、表格、分割线、链接和图片 */
    static final class MarkdownHtml {
        private static final Pattern HEADING = Pattern.compile("^(#{1,6})\\s+(.*?)\\s*#*$");
        private static final Pattern HR = Pattern.compile("^(\\*\\s*){3,}$|^(-\\s*){3,}$|^(_\\s*){3,}$");
        private static final Pattern UL = Pattern.compile("^\\s*[-*+]\\s+(.*)$");
        private static final Pattern OL = Pattern.compile("^\\s*\\d+[.)]\\s+(.*)$");
        private static final Pattern TABLE_SEP = Pattern.compile("^\\|?\\s*:?-{2,}:?\\s*(\\|\\s*:?-{2,}:?\\s*)*\\|?$");
        private static final Pattern CODE = Pattern.compile("`([^`]+)`");
        private static final Pattern IMAGE = Pattern.compile("!\\[([^\\]]*)\\]\\(([^)\\s]+)[^)]*\\)");
        private static final Pattern LINK = Pattern.compile("\\[([^\\]]+)\\]\\(([^)\\s]+)[^)]*\\)");
        private static final Pattern BOLD = Pattern.compile("\\*\\*(.+?)\\*\\*|__(.+?)__");
        private static final Pattern ITALIC = Pattern.compile("\\*(?!\\s)(.+?)\\*");
        private static final Pattern DEL = Pattern.compile("~~(.+?)~~");

        static String toHtml(String md) {
            if (md == null || md.isEmpty()) return "";
            String[] lines = md.replace("\r\n", "\n").split("\n", -1);
            StringBuilder out = new StringBuilder();
            int i = 0;
            while (i < lines.length) {
                String t = lines[i].trim();
                if (t.isEmpty()) {
                    i++;
                } else if (t.startsWith("```")) {
                    StringBuilder code = new StringBuilder();
                    i++;
                    while (i < lines.length && !lines[i].trim().startsWith("```")) {
                        code.append(esc(lines[i])).append('\n');
                        i++;
                    }
                    i++;
                    out.append("<pre><code>").append(code).append("</code></pre>");
                } else if (HEADING.matcher(t).matches()) {
                    Matcher m = HEADING.matcher(t);
                    m.matches();
                    int n = m.group(1).length();
                    out.append("<h").append(n).append('>').append(inline(m.group(2))).append("</h").append(n).append('>');
                    i++;
                } else if (HR.matcher(t).matches()) {
                    out.append("<hr/>");
                    i++;
                } else if (t.startsWith(">")) {
                    StringBuilder quote = new StringBuilder();
                    while (i < lines.length && lines[i].trim().startsWith(">")) {
                        quote.append(lines[i].trim().substring(1).replaceFirst("^ ", "")).append('\n');
                        i++;
                    }
                    out.append("<blockquote>").append(toHtml(quote.toString())).append("</blockquote>");
                } else if (UL.matcher(lines[i]).matches() || OL.matcher(lines[i]).matches()) {
                    boolean ordered = !UL.matcher(lines[i]).matches();
                    Pattern item = ordered ? OL : UL;
                    out.append(ordered ? "<ol>" : "<ul>");
                    StringBuilder li = null;
                    while (i < lines.length && !lines[i].trim().isEmpty()) {
                        Matcher m = item.matcher(lines[i]);
                        if (m.matches()) {
                            if (li != null) out.append("<li>").append(li).append("</li>");
                            li = new StringBuilder(inline(m.group(1)));
                        } else if (li != null && (lines[i].startsWith(" ") || lines[i].startsWith("\t"))) {
                            li.append("<br/>").append(inline(lines[i].trim()));
                        } else {
                            break;
                        }
                        i++;
                    }
                    if (li != null) out.append("<li>").append(li).append("</li>");
                    out.append(ordered ? "</ol>" : "</ul>");
                } else if (t.startsWith("|") && i + 1 < lines.length && TABLE_SEP.matcher(lines[i + 1].trim()).matches()) {
                    out.append("<table><tr>");
                    for (String cell : cells(t)) out.append("<th>").append(inline(cell)).append("</th>");
                    out.append("</tr>");
                    i += 2;
                    while (i < lines.length && lines[i].trim().startsWith("|")) {
                        out.append("<tr>");
                        for (String cell : cells(lines[i].trim())) out.append("<td>").append(inline(cell)).append("</td>");
                        out.append("</tr>");
                        i++;
                    }
                    out.append("</table>");
                } else {
                    StringBuilder p = new StringBuilder();
                    while (i < lines.length && !lines[i].trim().isEmpty() && !blockStart(lines, i)) {
                        if (p.length() > 0) p.append("<br/>");
                        p.append(inline(lines[i].trim()));
                        i++;
                    }
                    out.append("<p>").append(p).append("</p>");
                }
            }
            return out.toString();
        }

        private static boolean blockStart(String[] lines, int i) {
            String t = lines[i].trim();
            return t.startsWith("```") || t.startsWith(">") || HEADING.matcher(t).matches() || HR.matcher(t).matches()
                    || UL.matcher(lines[i]).matches() || OL.matcher(lines[i]).matches()
                    || (t.startsWith("|") && i + 1 < lines.length && TABLE_SEP.matcher(lines[i + 1].trim()).matches());
        }

        private static List<String> cells(String row) {
            String r = row;
            if (r.startsWith("|")) r = r.substring(1);
            if (r.endsWith("|")) r = r.substring(0, r.length() - 1);
            List<String> list = new ArrayList<>();
            for (String c : r.split("\\|", -1)) list.add(c.trim());
            return list;
        }

        private static String inline(String text) {
            // 行内代码先取出来，避免里面的符号被当成格式
            List<String> codes = new ArrayList<>();
            Matcher cm = CODE.matcher(text);
            StringBuffer sb = new StringBuffer();
            while (cm.find()) {
                codes.add(cm.group(1));
                cm.appendReplacement(sb, "\u0000" + (codes.size() - 1) + "\u0000");
            }
            cm.appendTail(sb);
            String s = esc(sb.toString());
            s = safeLinks(IMAGE, s, "<img src=\"$2\" alt=\"$1\"/>");
            s = safeLinks(LINK, s, "<a href=\"$2\">$1</a>");
            s = BOLD.matcher(s).replaceAll("<strong>$1$2</strong>");
            s = ITALIC.matcher(s).replaceAll("<em>$1</em>");
            s = DEL.matcher(s).replaceAll("<del>$1</del>");
            for (int k = 0; k < codes.size(); k++) {
                s = s.replace("\u0000" + k + "\u0000", "<code>" + esc(codes.get(k)) + "</code>");
            }
            return s;
        }

        /** 替换链接和图片，脚本类地址只保留文字 */
        private static String safeLinks(Pattern p, String s, String tpl) {
            Matcher m = p.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String url = m.group(2).replaceAll("[\\x00-\\x20]", "").toLowerCase(Locale.ROOT);
                boolean script = url.startsWith("javascript:") || url.startsWith("vbscript:");
                m.appendReplacement(sb, script ? "$1" : tpl);
            }
            m.appendTail(sb);
            return sb.toString();
        }

        private static String esc(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }
    }
}
