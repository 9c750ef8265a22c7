/*
 * Holds one record as a plain mutable bean that Gson reads from and writes to JSON, and that Java
 * serialization can also write, with a User object nested under the "user" key. Each field is a
 * boxed type whose getter and setter store and return the reference as is, so nothing is computed
 * or checked.
 */
package uz.a1dealer.models.akt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Akt implements Serializable {

    public Akt(){
    }

    /**
     * Copies each argument into the field of the same name in the order given. No argument is
     * checked, so nulls are kept and the getters later return them as null.
     */
    public Akt(Integer oldimId,Integer rekvizitId,Integer userId,String olinganSana,String pulTuri,String muddati,Float summa,String clientNomi,User user) {
    super();
        this.oldimId = oldimId;
        this.rekvizitId = rekvizitId;
        this.userId = userId;
        this.olinganSana = olinganSana;
        this.pulTuri = pulTuri;
        this.muddati = muddati;
        this.summa = summa;
        this.clientNomi = clientNomi;
        this.user = user;
}
    /**
     * Java serialization compares this number with the one in the stream, so changing it makes
     * earlier serialized Akt objects fail to read back. Gson skips static fields, so it never
     * appears in JSON.
     */
    private final static long serialVersionUID = 2389590302981710442L;

    @SerializedName("oldimId")
    @Expose
    private Integer oldimId;
    @SerializedName("rekvizitId")
    @Expose
    private Integer rekvizitId;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("olinganSana")
    @Expose
    private String olinganSana;
    @SerializedName("pulTuri")
    @Expose
    private String pulTuri;
    @SerializedName("muddati")
    @Expose
    private String muddati;
    /**
     * A JSON number is narrowed to float, which keeps about seven significant digits, so 123456789
     * reads back as 123456792.
     */
    @SerializedName("summa")
    @Expose
    private Float summa;
    @SerializedName("clientNomi")
    @Expose
    private String clientNomi;
    /**
     * Writing an Akt with Java serialization also writes this User, so User must stay
     * Serializable.
     */
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getOldimId() {
        return oldimId;
    }

    public void setOldimId(Integer oldimId) {
        this.oldimId = oldimId;
    }

    public Integer getRekvizitId() {
        return rekvizitId;
    }

    public void setRekvizitId(Integer rekvizitId) {
        this.rekvizitId = rekvizitId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getOlinganSana() {
        return olinganSana;
    }

    public void setOlinganSana(String olinganSana) {
        this.olinganSana = olinganSana;
    }

    public String getPulTuri() {
        return pulTuri;
    }

    public void setPulTuri(String pulTuri) {
        this.pulTuri = pulTuri;
    }

    public String getMuddati() {
        return muddati;
    }

    public void setMuddati(String muddati) {
        this.muddati = muddati;
    }

    public Float getSumma() {
        return summa;
    }

    public void setSumma(Float summa) {
        this.summa = summa;
    }

    public String getClientNomi() {
        return clientNomi;
    }

    public void setClientNomi(String clientNomi) {
        this.clientNomi = clientNomi;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
