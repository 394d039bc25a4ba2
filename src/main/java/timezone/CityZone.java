package timezone;

/**
 * One world-clock city: country code and name, time zone id, its UTC offset as "+HHMM" and the
 * city name. Saved as JSON in the clock widgets and read from assets/country.json by the city
 * picker.
 */
public final class CityZone {
    public String id;
    public String country;
    public String timeZone;
    public String offset;
    public String cityName;

    public CityZone() {
    }

    public CityZone(String id, String country, String timeZone, String offset, String cityName) {
        this.id = id;
        this.country = country;
        this.timeZone = timeZone;
        this.offset = offset;
        this.cityName = cityName;
    }
}
