/*
 * Mutable holder for one emoji: its emoij value, a name, a type code, the id of its face package
 * and a bigApng reference, filled through one of the constructors or the setters.
 */
package com.galvaro.jufun.data.api.response;

public class EmojiEntity {

    /**
     * The field is spelled emoij, and getEmoij, setEmoij and toString all keep that spelling.
     */
    private String emoij;
    private String name;
    private int type;
    private int facePackageId;
    private String bigApng;



    /**
     * Leaves all three strings null and both ints at zero.
     */
    public EmojiEntity() { }

    /**
     * Sets only type and emoij, so name and bigApng stay null and facePackageId stays zero.
     */
    public EmojiEntity(int type, String emoij) {
        this.emoij = emoij;
        this.type = type;
    }

    public EmojiEntity(String emoij, String name, int type, int facePackageId, String bigApng) {
        this.emoij = emoij;
        this.name = name;
        this.type = type;
        this.facePackageId = facePackageId;
        this.bigApng = bigApng;
    }

    public String getBigApng() {
        return bigApng;
    }

    public void setBigApng(String bigApng) {
        this.bigApng = bigApng;
    }

    public int getFacePackageId() {
        return facePackageId;
    }

    public void setFacePackageId(int facePackageId) {
        this.facePackageId = facePackageId;
    }

    public String getEmoij() {
        return emoij;
    }

    public void setEmoij(String emoij) {
        this.emoij = emoij;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints every field and quotes the three strings, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "EmojiEntity{" +
                "emoij='" + emoij + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", facePackageId=" + facePackageId +
                ", bigApng='" + bigApng + '\'' +
                '}';
    }
}
