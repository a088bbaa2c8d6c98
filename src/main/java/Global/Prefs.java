/*
 * Supplies fixed application-wide values through static getters: the platform line separator, read
 * once from the line.separator system property, and constant strings for the operating system, the
 * name and the version.
 */
package Global;

public class Prefs
{
    //For output prints
    private static String eol = System.getProperty ("line.separator");

    //The operating system in use.
    private static String OperatingSystem = "Windows";

    //Application's name.
    private static String ApplicationName = "soldeDor";

    //Version's id.
    private static String ApplicationVersion = "1.0";

    public static String getEOL()
    {
        return eol;
    }

    public static String getOperatingSystem()
    {
        return OperatingSystem;
    }

    public static String getApplicationName()
    {
        return ApplicationName;
    }

    public static String getApplicationVersion()
    {
        return ApplicationVersion;
    }
}
