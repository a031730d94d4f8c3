/*
 * Text helpers for AamViewObserver. They gather lower-cased hint strings for a field and the
 * visible text around it, and test that text against a rule's keywords and value regex. Keyword
 * tests are plain substring checks, so the keyword email matches the hint your email address.
 */
package com.facebook.appevents.a;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.appevents.codeless.internal.ViewHierarchy;

import java.util.ArrayList;
import java.util.List;

final class AamMatcher {

    /** 获取当前 view 提示文本，和 tag 文本 */
    static List<String> getHintsOfView(View view) {
        // Collects, in order, the hierarchy hint, the tag, the content description and the entry
        // name of the view id, then keeps only non-empty strings of at most 100 characters,
        // lower-cased.
        List<String> rawHints = new ArrayList<>();
        String hint = ViewHierarchy.getHintOfView(view);
        rawHints.add(hint);
        Object tag = view.getTag();
        if (tag != null) {
            rawHints.add(tag.toString());
        }
        CharSequence description = view.getContentDescription();
        if (description != null) {
            rawHints.add(description.toString());
        }
        // getResourceName throws NotFoundException for an id with no resource entry; that
        // exception is caught, and the view simply gets no id hint.
        try {
            // -1 is View.NO_ID, so only views that have an id get a resource-name hint.
            if (view.getId() != -1) {
                String resourceName = view.getResources().getResourceName(view.getId());
                // A full name such as pkg:id/email_field splits into two parts and keeps
                // email_field; a name of any other shape is ignored.
                String[] fields = resourceName.split("/");
                if (fields.length == 2) {
                    rawHints.add(fields[1]);
                }
            }
        } catch (Resources.NotFoundException e) {
        }

        List<String> result = new ArrayList<>();
        for (String h : rawHints) {
            if (!h.isEmpty() && h.length() <= 100) { // 長度為正常範圍內
                result.add(h.toLowerCase());
            }
        }
        return result;
    }

    /** 递归获取当前 view 的可见文本 */
    static List<String> getVisibleTextOfView(View view) {
        // EditText content is never collected, including the starting view itself. A TextView ends
        // the recursion. This limit is below 100, while getHintsOfView still allows exactly 100.
        final List<String> visibleTextOfViews = new ArrayList<>();
        if (view instanceof EditText) {
            return visibleTextOfViews;
        }
        if (view instanceof TextView) { // 获取文本
            String viewText = ((TextView) view).getText().toString();
            if (!viewText.isEmpty() && viewText.length() < 100) {
                visibleTextOfViews.add(viewText.toLowerCase());
            }
            return visibleTextOfViews;
        }
        // Any other view is searched recursively through the children that ViewHierarchy lists,
        // and the texts keep child order.
        final List<View> childViews = ViewHierarchy.getChildrenOfView(view);
        for (final View v : childViews) {
            visibleTextOfViews.addAll(getVisibleTextOfView(v));
        }
        return visibleTextOfViews;
    }

    /**
     * True when any text in listA contains any keyword from listB; if either list is empty the
     * result is false. Example: texts [phone number] with keywords [email, phone] match on phone.
     */
    static boolean matchesAnyKeyword(List<String> listA, List<String> listB) {
        for (String text : listA) {
            if (containsAnyKeyword(text, listB)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case-sensitive substring test; the getters above lower-case the texts, but keywords are
     * compared as the rule gives them. An empty keyword, which a rule string like a,,b produces,
     * matches every text.
     */
    static boolean containsAnyKeyword(String text, List<String> keywords) {
        for (String keyword : keywords) {
            if (text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    // 特定字符串是否满足正则表达式
    static boolean matchesPattern(String text, String pattern) {
        // String.matches needs the whole text to match the regex, not just part of it; an invalid
        // pattern throws PatternSyntaxException.
        return text.matches(pattern);
    }
}
