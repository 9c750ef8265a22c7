/*
 * Describes one user as a bean that Gson maps to JSON and Java serialization can write, holding
 * ids, flags, a set of float totals and two untyped lists. Akt embeds this type under its "user"
 * key, so when Gson reads an Akt it builds a User from that nested object through the empty
 * constructor and fills the fields by key. Getters and setters pass references straight through,
 * and the lists are neither copied nor wrapped.
 */
package uz.a1dealer.models.akt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    public User(){
    }

    /**
     * Field initializers run before this body, so whatever is passed replaces the null defaults on
     * the two lists, including null itself.
     */
    public User(Integer userId,String name,Boolean isLogged,Integer isActive,Integer employesId,Integer bulimId,Float jamiSavdo,Float jamiTulov,
               Float jamiQoldiq,Float naqd,Float plastik,Float per,Float jammiSumma,List<Object> planList,List<Object> rekvizitList) {
        super();
        this.userId = userId;
        this.name = name;
        this.isLogged = isLogged;
        this.isActive = isActive;
        this.employesId = employesId;
        this.bulimId = bulimId;
        this.jamiSavdo = jamiSavdo;
        this.jamiTulov = jamiTulov;
        this.jamiQoldiq = jamiQoldiq;
        this.naqd = naqd;
        this.plastik = plastik;
        this.per = per;
        this.jammiSumma = jammiSumma;
        this.planList = planList;
        this.rekvizitList = rekvizitList;
    }

    /**
     * Fixed version tag for Java serialization; a stream written under a different number is
     * rejected when read.
     */
    private final static long serialVersionUID = -8841328721096313448L;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Flags are kept as delivered. isLogged accepts JSON true or false, but isActive needs a JSON
     * number, so a value of true under isActive makes Gson fail.
     */
    @SerializedName("isLogged")
    @Expose
    private Boolean isLogged;
    @SerializedName("isActive")
    @Expose
    private Integer isActive;
    @SerializedName("employesId")
    @Expose
    private Integer employesId;
    @SerializedName("bulimId")
    @Expose
    private Integer bulimId;
    @SerializedName("jamiSavdo")
    @Expose
    private Float jamiSavdo;
    @SerializedName("jamiTulov")
    @Expose
    private Float jamiTulov;
    @SerializedName("jamiQoldiq")
    @Expose
    private Float jamiQoldiq;
    @SerializedName("naqd")
    @Expose
    private Float naqd;
    @SerializedName("plastik")
    @Expose
    private Float plastik;
    @SerializedName("per")
    @Expose
    private Float per;
    @SerializedName("jammiSumma")
    @Expose
    private Float jammiSumma;
    /**
     * The element type is Object, so Gson fills the list by JSON shape: objects become maps,
     * arrays become lists and numbers become Double, so an element 5 reads back as 5.0.
     */
    @SerializedName("planList")
    @Expose
    private List<Object> planList = null;
    @SerializedName("rekvizitList")
    @Expose
    private List<Object> rekvizitList = null;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsLogged() {
        return isLogged;
    }

    public void setIsLogged(Boolean isLogged) {
        this.isLogged = isLogged;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
    public Integer getEmployesId() {
        return employesId;
    }

    public void setEmployesId(Integer employesId) {
        this.employesId = employesId;
    }

    public Integer getBulimId() {
        return bulimId;
    }

    public void setBulimId(Integer bulimId) {
        this.bulimId = bulimId;
    }
    public Float getJamiSavdo() {
        return jamiSavdo;
    }

    public void setJamiSavdo(Float jamiSavdo) {
        this.jamiSavdo = jamiSavdo;
    }

    public Float getJamiTulov() {
        return jamiTulov;
    }

    public void setJamiTulov(Float jamiTulov) {
        this.jamiTulov = jamiTulov;
    }
    public Float getJamiQoldiq() {
        return jamiQoldiq;
    }

    public void setJamiQoldiq(Float jamiQoldiq) {
        this.jamiQoldiq = jamiQoldiq;
    }

    public Float getNaqd() {
        return naqd;
    }

    public void setNaqd(Float naqd) {
        this.naqd = naqd;
    }
    public Float getPlastik() {
        return plastik;
    }

    public void setPlastik(Float plastik) {
        this.plastik = plastik;
    }

    public Float getPer() {
        return per;
    }

    public void setPer(Float per) {
        this.per = per;
    }
    public Float getJammiSumma() {
        return jammiSumma;
    }

    public void setJammiSumma(Float jammiSumma) {
        this.jammiSumma = jammiSumma;
    }
    /**
     * Returns the stored list itself, so a caller that modifies it also changes this User.
     */
    public List<Object> getPlanList() {
        return planList;
    }

    /**
     * The list is stored without copying. For Java serialization of a User to succeed, the list
     * and every element in it must be serializable; otherwise writing throws
     * NotSerializableException.
     */
    public void setPlanList(List<Object> planList) {
        this.planList = planList;
    }
    public List<Object> getRekvizitList() {
        return rekvizitList;
    }

    public void setRekvizitList(List<Object> rekvizitList) {
        this.rekvizitList = rekvizitList;
    }

}
