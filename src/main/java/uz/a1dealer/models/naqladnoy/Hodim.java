/*
 * Holds a small record of an id, a name and a rekvizitId that Gson maps to JSON by the annotated
 * keys and that Java serialization can also write; each accessor passes the value through
 * unchanged.
 */
package uz.a1dealer.models.naqladnoy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Hodim implements Serializable {

    public Hodim(){
    }

    /**
     * Stores the three arguments as given, nulls included. Gson uses the empty constructor instead
     * when it reads JSON.
     */
    public Hodim(Integer hodimId,String hodimName,Integer rekvizitId) {
        super();
        this.hodimId = hodimId;
        this.hodimName = hodimName;
        this.rekvizitId = rekvizitId;
    }

    private final static long serialVersionUID = -7880713071133635468L;
    @SerializedName("hodimId")
    @Expose
    private Integer hodimId;
    @SerializedName("hodimName")
    @Expose
    private String hodimName;
    @SerializedName("rekvizitId")
    @Expose
    private Integer rekvizitId;

    public Integer getHodimId() {
        return hodimId;
    }

    public void setHodimId(Integer hodimId) {
        this.hodimId = hodimId;
    }

    public String getHodimName() {
        return hodimName;
    }

    public void setHodimName(String hodimName) {
        this.hodimName = hodimName;
    }

    public Integer getRekvizitId() {
        return rekvizitId;
    }

    public void setRekvizitId(Integer rekvizitId) {
        this.rekvizitId = rekvizitId;
    }

}
