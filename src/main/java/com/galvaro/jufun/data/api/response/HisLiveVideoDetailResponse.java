/*
 * Models a video detail response: a message and code, plus a list of files, each listing the
 * playable variants of that file. Gson fills the nested FileSetEntity and PlaySetEntity classes
 * through their @SerializedName keys, and the setters allow building the same tree by hand. A
 * caller takes a file from getFileSet and then a variant from its getPlaySet, choosing by
 * definition or pixel size as needed.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HisLiveVideoDetailResponse implements Serializable {

    private static final long serialVersionUID = 616804277486203251L;

    @SerializedName("message")
    private String message;
    /**
     * code stays a raw int here and is not converted to a ResponseCode.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the JSON has no fileSet key, rather than an empty list.
     */
    @SerializedName("fileSet")
    private List<FileSetEntity> fileSet;



    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFileSet(List<FileSetEntity> fileSet) {
        this.fileSet = fileSet;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<FileSetEntity> getFileSet() {
        return fileSet;
    }

    /**
     * One stored file. Every field, including duration and status, is a String as sent, so any
     * numeric comparison needs parsing by the caller.
     */
    public static class FileSetEntity implements Serializable {

        @SerializedName("fileId")
        private String fileId;
        @SerializedName("duration")
        private String duration;
        /**
         * The JSON key is image_url with an underscore, unlike the camel-case keys around it, so
         * the annotation must keep that exact spelling.
         */
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("status")
        private String status;
        @SerializedName("fileName")
        private String fileName;
        @SerializedName("vid")
        private String vid;
        /**
         * Each element is one playback variant of this file.
         */
        @SerializedName("playSet")
        private List<PlaySetEntity> playSet;

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlaySet(List<PlaySetEntity> playSet) {
            this.playSet = playSet;
        }

        public String getFileId() {
            return fileId;
        }

        public String getDuration() {
            return duration;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getFileName() {
            return fileName;
        }

        public String getVid() {
            return vid;
        }

        public List<PlaySetEntity> getPlaySet() {
            return playSet;
        }

        /**
         * One playback variant: a URL with its definition level, video bitrate and pixel size.
         * Every numeric field defaults to 0 when its key is missing.
         */
        public static class PlaySetEntity implements Serializable {

            @SerializedName("definition")
            private int definition;
            @SerializedName("url")
            private String url;
            /**
             * The JSON keys vbitrate, vheight and vwidth are shortened while the Java names are
             * spelled out, and only these annotations carry that mapping.
             */
            @SerializedName("vbitrate")
            private int videoBitrate;
            @SerializedName("vheight")
            private int videoHeight;

            @SerializedName("vwidth")
            private int videoWidth;

            public void setVideoHeight(int videoHeight) {
                this.videoHeight = videoHeight;
            }

            public void setDefinition(int definition) {
                this.definition = definition;
            }

            public void setVideoWidth(int videoWidth) {
                this.videoWidth = videoWidth;
            }

            public void setVideoBitrate(int videoBitrate) {
                this.videoBitrate = videoBitrate;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getVideoHeight() {
                return videoHeight;
            }

            public int getDefinition() {
                return definition;
            }

            public int getVideoWidth() {
                return videoWidth;
            }

            public int getVideoBitrate() {
                return videoBitrate;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
