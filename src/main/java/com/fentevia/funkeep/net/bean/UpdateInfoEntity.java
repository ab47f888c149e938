/*
 * Mutable holder for an update response: a code and a message plus a nested body with the
 * upgrade's title, content, version, size and download address. Each value is a public String
 * field whose getter and setter neither check nor convert it. Any field left unset reads as null.
 */
package com.fentevia.funkeep.net.bean;

public class UpdateInfoEntity {

    public String code;
    public String msg;
    public BodyBean body;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Because this class is static nested, it can be built and filled without an outer instance.
     * Version and size stay as text, so any numeric comparison is left to the caller.
     */
    public static class BodyBean {

        public String upgrade_title;
        public String upgrade_content;
        public String upgrade_version;
        public String upgrade_size;
        public String download_address;

        public String getUpgrade_title() {
            return upgrade_title;
        }

        public String getUpgrade_content() {
            return upgrade_content;
        }

        public String getUpgrade_version() {
            return upgrade_version;
        }

        public String getUpgrade_size() {
            return upgrade_size;
        }

        public String getDownload_address() {
            return download_address;
        }

        public void setUpgrade_title(String upgrade_title) {
            this.upgrade_title = upgrade_title;
        }

        public void setUpgrade_content(String upgrade_content) {
            this.upgrade_content = upgrade_content;
        }

        public void setUpgrade_version(String upgrade_version) {
            this.upgrade_version = upgrade_version;
        }

        public void setUpgrade_size(String upgrade_size) {
            this.upgrade_size = upgrade_size;
        }

        public void setDownload_address(String download_address) {
            this.download_address = download_address;
        }
    }
}
