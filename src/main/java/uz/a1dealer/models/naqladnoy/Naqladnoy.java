/*
 * Carries one record of twenty-five fields between JSON and Java objects: ids, text such as
 * orgName and address, three telephone strings, latitud and longitud as strings, a Boolean flag
 * and six float amounts. Gson builds it through the empty constructor and sets each field from the
 * key named in its annotation, while code that assembles one itself uses the full constructor or
 * the setters. No method computes a value, so totalBalance and the other amounts are stored as
 * received and any relation between them depends on whoever supplied the data.
 */
package uz.a1dealer.models.naqladnoy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Naqladnoy implements Serializable {

    public Naqladnoy(){
    }

    /**
     * Takes twenty-five positional arguments, many of the same type. The five Float amounts after
     * direktor, or the Integer ids near the end, can be swapped by mistake without a compile
     * error, so match the order here against the field list.
     */
    public Naqladnoy(Integer rekvizitId,Integer klientAndPostavchikId,String orgName,String address,String telefonMain,String telefonMob,String telefonHome,Integer bankId,
                     Integer inn,String okonh,Boolean isGazna,String direktor,Float jamiSumma,Float olganSumma,Float berganSumma,Float olishimKerakBulganSumma,Float barishimKerakBulganSumma,
                     Integer mfo,Integer hisobRaqamId,Integer qarzdorId,String latitud,String longitud,Integer tumanId,Integer rekvizitStatus,Float totalBalance) {
        super();
        this.rekvizitId = rekvizitId;
        this.klientAndPostavchikId = klientAndPostavchikId;
         this.orgName = orgName;
        this.address = address;
        this.telefonMain = telefonMain;
        this.telefonMob = telefonMob;
        this.telefonHome = telefonHome;
        this.bankId = bankId;
        this.inn = inn;
        this.okonh = okonh;
        this.isGazna = isGazna;
        this.direktor = direktor;
        this.jamiSumma = jamiSumma;
        this.olganSumma = olganSumma;
        this.berganSumma = berganSumma;
        this.olishimKerakBulganSumma = olishimKerakBulganSumma;
        this.barishimKerakBulganSumma = barishimKerakBulganSumma;
        this.mfo = mfo;
        this.hisobRaqamId = hisobRaqamId;
        this.qarzdorId = qarzdorId;
        this.latitud = latitud;
        this.longitud = longitud;
        this.tumanId = tumanId;
        this.rekvizitStatus = rekvizitStatus;
        this.totalBalance = totalBalance;
    }

    /**
     * Must match the value in any stream being read back. As long as it stays the same, a field
     * added later still lets old streams load, with that field left null.
     */
    private final static long serialVersionUID = -6135999811305606093L;
    @SerializedName("rekvizitId")
    @Expose
    private Integer rekvizitId;
    @SerializedName("klientAndPostavchikId")
    @Expose
    private Integer klientAndPostavchikId;
    @SerializedName("orgName")
    @Expose
    private String orgName;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Phone numbers are strings, so leading zeros and plus signs survive; nothing here checks
     * their format.
     */
    @SerializedName("telefonMain")
    @Expose
    private String telefonMain;
    @SerializedName("telefonMob")
    @Expose
    private String telefonMob;
    @SerializedName("telefonHome")
    @Expose
    private String telefonHome;
    @SerializedName("bankId")
    @Expose
    private Integer bankId;
    /**
     * Stored as Integer, so a JSON number above 2147483647 makes Gson fail the whole parse rather
     * than truncate it.
     */
    @SerializedName("inn")
    @Expose
    private Integer inn;
    @SerializedName("okonh")
    @Expose
    private String okonh;
    /**
     * Accepts JSON true, false or null; a number such as 1 makes Gson fail.
     */
    @SerializedName("isGazna")
    @Expose
    private Boolean isGazna;
    @SerializedName("direktor")
    @Expose
    private String direktor;
    @SerializedName("jamiSumma")
    @Expose
    private Float jamiSumma;
    @SerializedName("olganSumma")
    @Expose
    private Float olganSumma;
    @SerializedName("berganSumma")
    @Expose
    private Float berganSumma;
    @SerializedName("olishimKerakBulganSumma")
    @Expose
    private Float olishimKerakBulganSumma;
    @SerializedName("barishimKerakBulganSumma")
    @Expose
    private Float barishimKerakBulganSumma;
    @SerializedName("mfo")
    @Expose
    private Integer mfo;
    /**
     * The JSON key starts with a capital H while the field starts lowercase. Gson matches keys
     * exactly, so JSON carrying hisobRaqamId leaves this field null.
     */
    @SerializedName("HisobRaqamId")
    @Expose
    private Integer hisobRaqamId;
    /**
     * The same exact-case rule applies, so only the key QarzdorId fills this field.
     */
    @SerializedName("QarzdorId")
    @Expose
    private Integer qarzdorId;
    /**
     * latitud and longitud are kept as strings, so callers that need numbers must parse them, and
     * a malformed value only shows up at that point.
     */
    @SerializedName("latitud")
    @Expose
    private String latitud;
    @SerializedName("longitud")
    @Expose
    private String longitud;
    @SerializedName("tumanId")
    @Expose
    private Integer tumanId;
    @SerializedName("rekvizitStatus")
    @Expose
    private Integer rekvizitStatus;
    /**
     * A float like the other amounts, holding about seven significant digits, so a balance of
     * 12345678.9 is held as 12345679.
     */
    @SerializedName("totalBalance")
    @Expose
    private Float totalBalance;

    public Integer getRekvizitId() {
        return rekvizitId;
    }

    public void setRekvizitId(Integer rekvizitId) {
        this.rekvizitId = rekvizitId;
    }


    public Integer getKlientAndPostavchikId() {
        return klientAndPostavchikId;
    }

    public void setKlientAndPostavchikId(Integer klientAndPostavchikId) {
        this.klientAndPostavchikId = klientAndPostavchikId;
    }


    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelefonMain() {
        return telefonMain;
    }

    public void setTelefonMain(String telefonMain) {
        this.telefonMain = telefonMain;
    }

    public String getTelefonMob() {
        return telefonMob;
    }

    public void setTelefonMob(String telefonMob) {
        this.telefonMob = telefonMob;
    }

    public String getTelefonHome() {
        return telefonHome;
    }

    public void setTelefonHome(String telefonHome) {
        this.telefonHome = telefonHome;
    }

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public Integer getInn() {
        return inn;
    }

    public void setInn(Integer inn) {
        this.inn = inn;
    }

    public String getOkonh() {
        return okonh;
    }

    public void setOkonh(String okonh) {
        this.okonh = okonh;
    }

    public Boolean getIsGazna() {
        return isGazna;
    }

    public void setIsGazna(Boolean isGazna) {
        this.isGazna = isGazna;
    }

    public String getDirektor() {
        return direktor;
    }

    public void setDirektor(String direktor) {
        this.direktor = direktor;
    }

    public Float getJamiSumma() {
        return jamiSumma;
    }

    public void setJamiSumma(Float jamiSumma) {
        this.jamiSumma = jamiSumma;
    }
    public Float getOlganSumma() {
        return olganSumma;
    }

    public void setOlganSumma(Float olganSumma) {
        this.olganSumma = olganSumma;
    }
    public Float getBerganSumma() {
        return berganSumma;
    }

    public void setBerganSumma(Float berganSumma) {
        this.berganSumma = berganSumma;
    }
    public Float getOlishimKerakBulganSumma() {
        return olishimKerakBulganSumma;
    }

    public void setOlishimKerakBulganSumma(Float olishimKerakBulganSumma) {
        this.olishimKerakBulganSumma = olishimKerakBulganSumma;
    }

    public Float getBarishimKerakBulganSumma() {
        return barishimKerakBulganSumma;
    }

    public void setBarishimKerakBulganSumma(Float barishimKerakBulganSumma) {
        this.barishimKerakBulganSumma = barishimKerakBulganSumma;
    }

    public Integer getMfo() {
        return mfo;
    }

    public void setMfo(Integer mfo) {
        this.mfo = mfo;
    }

    public Integer getHisobRaqamId() {
        return hisobRaqamId;
    }

    public void setHisobRaqamId(Integer hisobRaqamId) {
        this.hisobRaqamId = hisobRaqamId;
    }
    public Integer getQarzdorId() {
        return qarzdorId;
    }

    public void setQarzdorId(Integer qarzdorId) {
        this.qarzdorId = qarzdorId;
    }
    public String getLatitud() {
        return latitud;
    }

    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }
    public String getLongitud() {
        return longitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public Integer getTumanId() {
        return tumanId;
    }

    public void setTumanId(Integer tumanId) {
        this.tumanId = tumanId;
    }
    public Integer getRekvizitStatus() {
        return rekvizitStatus;
    }

    public void setRekvizitStatus(Integer rekvizitStatus) {
        this.rekvizitStatus = rekvizitStatus;
    }
    /**
     * Returns null if the JSON had no totalBalance key, so unboxing the result into a float throws
     * NullPointerException.
     */
    public Float getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(Float totalBalance) {
        this.totalBalance = totalBalance;
    }

}
