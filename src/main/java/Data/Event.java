package Data;

/**
 * Common base class for NewWireless and NormalEvent.
 */
public class Event
{
    /**
     * Subclasses override this to print their own fields.
     */
    @Override
    public String toString()
    {
        return "Object Type: Event\n";
    }

    /**
     * The base class has no time, so it returns 0.
     */
    public double getTime()
    {
        return 0;
    }
}
