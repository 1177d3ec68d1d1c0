/*
 * Carries one set of live-stream playback measurements as a mutable Serializable bean. These
 * include local DNS, client and server IPs, bitrate, buffer-empty count and duration, decode and
 * output frame rates, first time, network description and type, play and stream type, and the
 * stream URL. Each field has a plain getter and setter with no checks or derived values, so the
 * object holds exactly what was last set. Numeric fields left unset stay 0, and Strings left unset
 * stay null.
 */
package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

public class LiveUserPoint implements Serializable {
    private String localDnsIp;
    private String clientIp;
    private float bitrate;
    /**
     * Accessors for the underscore fields keep the underscore, e.g. getBody_type and setNet_des.
     * This matters to any tool that derives property names from getter names.
     */
    private String body_type;
    /**
     * The buffer-empty count is an int, while its duration companion is a float.
     */
    private int bufferEmptyCount;
    private float bufferEmptyDuration;
    /**
     * A long whose unit and epoch are not fixed here; whoever sets it decides what it encodes.
     */
    private long date;
    private float decodeFramesPerSecond;
    private float firstTime;
    private String net_des;
    private String net_type;
    private float outputFramesPerSecond;
    private String play_stat;
    private String serverIp;
    private String stream_type;
    private String url;

    public String getLocalDnsIp() {
        return localDnsIp;
    }

    public void setLocalDnsIp(String localDnsIp) {
        this.localDnsIp = localDnsIp;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public float getBitrate() {
        return bitrate;
    }

    public void setBitrate(float bitrate) {
        this.bitrate = bitrate;
    }

    public String getBody_type() {
        return body_type;
    }

    public void setBody_type(String body_type) {
        this.body_type = body_type;
    }

    public int getBufferEmptyCount() {
        return bufferEmptyCount;
    }

    public void setBufferEmptyCount(int bufferEmptyCount) {
        this.bufferEmptyCount = bufferEmptyCount;
    }

    public float getBufferEmptyDuration() {
        return bufferEmptyDuration;
    }

    public void setBufferEmptyDuration(float bufferEmptyDuration) {
        this.bufferEmptyDuration = bufferEmptyDuration;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getDecodeFramesPerSecond() {
        return decodeFramesPerSecond;
    }

    public void setDecodeFramesPerSecond(float decodeFramesPerSecond) {
        this.decodeFramesPerSecond = decodeFramesPerSecond;
    }

    public float getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(float firstTime) {
        this.firstTime = firstTime;
    }

    public String getNet_des() {
        return net_des;
    }

    public void setNet_des(String net_des) {
        this.net_des = net_des;
    }

    public String getNet_type() {
        return net_type;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public float getOutputFramesPerSecond() {
        return outputFramesPerSecond;
    }

    public void setOutputFramesPerSecond(float outputFramesPerSecond) {
        this.outputFramesPerSecond = outputFramesPerSecond;
    }

    public String getPlay_stat() {
        return play_stat;
    }

    public void setPlay_stat(String play_stat) {
        this.play_stat = play_stat;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Accepts null or any string; nothing here checks that the URL or the IP strings are well
     * formed.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
