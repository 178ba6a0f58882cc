package com.galbeno.cdtec.http.update;

/**
 * Answer of app/selectVersion: the app's usual envelope, of which the parser reads only data.
 */
public class VersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The newest version on the server.
     */
    public static class DataBean {
        private String version;
        private boolean isMandatory;
        private String contents;
        private String url;

        public String getVersion() {
            return version;
        }

        public boolean getIsMandatory() {
            return isMandatory;
        }

        public String getContents() {
            return contents;
        }

        public String getUrl() {
            return url;
        }
    }
}
