/*
 * Pairs one QosType tag with the string value measured for it.
 */
package com.galvaro.jufun.data.lcoal;

/**
 * Qos 信息
 */

public class QosData {

    private QosType qosType;
    private String content;

    /**
     * Both values are stored as given; the type says how the content string should be read.
     */
    public QosData(QosType qosType, String content) {
        this.qosType = qosType;
        this.content = content;
    }

    public QosType getQosType() {
        return qosType;
    }

    public void setQosType(QosType qosType) {
        this.qosType = qosType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
