/*
 * Mutable holder for the model, type and version of an update request, each a public String with
 * plain accessors.
 */
package com.fentevia.funkeep.net.bean;

public class UpdateRequestEntity {
    public String model;
    public String type;
    public String version;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A null field prints inside the quotes as model='null', which looks the same as the text
     * "null".
     */
    @Override
    public String toString() {
        return "UpdateRequestEntity{" +
                "model='" + model + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
