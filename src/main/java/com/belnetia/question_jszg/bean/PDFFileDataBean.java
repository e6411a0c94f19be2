package com.belnetia.question_jszg.bean;

import java.io.Serializable;

/** One downloadable study file: its name and URL. */
public class PDFFileDataBean implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
