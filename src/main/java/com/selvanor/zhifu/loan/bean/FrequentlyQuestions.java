/*
 * Pairs one question title with its answer text; both are stored as given, and toString prints
 * them together.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 常见问题
 */
public class FrequentlyQuestions implements Serializable {
    private String title;//问题
    private String content;//解答

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "FrequentlyQuestions{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
