// Stand-in for the Aliyun VOD player's AliyunPlayAuth (com.aliyun, not served here): a video id,
// made by AliyunPlayAuthBuilder. The player stand-in plays nothing, so the play auth and quality
// it is given are not kept.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {

    private final String vid;

    private AliyunPlayAuth(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public static class AliyunPlayAuthBuilder {
        private String vid;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
        }

        public void setQuality(String quality) {
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(vid);
        }
    }
}
