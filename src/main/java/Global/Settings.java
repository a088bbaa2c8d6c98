/*
 * Holds static filter lists that decide which trace values are accepted. Each acceptance check
 * returns true when its list is null, and otherwise only when the value equals an entry. An empty
 * array therefore accepts nothing, while null accepts everything. The defaults are empty,
 * clearAllSettings switches all five lists to null, and addAcceptableNode narrows the nodes to one
 * id or resets them to null. printSettings builds a short label from the trace's file name, the
 * node choice and the packet filters.
 */
package Global;

/*NOTE: Empty array dont remove it*/
public class Settings
{
    /**
     * Empty by default, so until these are cleared or set every check returns false.
     */
    public static String[] AcceptablePacketNames = new String[0];
    public static String[] AcceptablePacketTypes = new String[0];
    public static String[] AcceptablePacketTypen = new String[0];
    public static String[] AcceptableNodes = new String[0];
    public static String[] AcceptableNetworkTraceLevel = new String[0];
    public static double TimeInterval = 0.1;
    /**
     * Destination code that the trace reader passes to Debug.print; the default is the console.
     */
    public static int DebugDestination = Debug.PRINT_TO_CONSOLE;

    public static void clearAllSettings()
    {
        AcceptablePacketNames = null;
        AcceptablePacketTypes = null;
        AcceptablePacketTypen = null;
        AcceptableNodes = null;
        AcceptableNetworkTraceLevel = null;
    }

    public static boolean isAcceptableNetworkTraceLevel(String s)
    {
        if(AcceptableNetworkTraceLevel == null)
            return true;

        for (int i = 0; i < AcceptableNetworkTraceLevel.length; i++)
        {
            // A null argument never matches, even when the list holds entries.
            if(s != null && s.equals(AcceptableNetworkTraceLevel[i]))
                return true;
        }

        return false;
    }

    public static boolean isAcceptableNode(String s)
    {
        if(AcceptableNodes == null)
            return true;

        for (int i = 0; i < AcceptableNodes.length; i++)
        {
            if(s != null && s.equals(AcceptableNodes[i]))
                return true;
        }

        return false;
    }

    /**
     * Compares the decimal text of the id, so node 3 matches the entry "3" but not "03".
     */
    public static boolean isAcceptableNode(int nodeId)
    {
        String node = String.valueOf(nodeId);
        if(AcceptableNodes == null)
            return true;

        for (int i = 0; i < AcceptableNodes.length; i++)
        {
            if(node.equals(AcceptableNodes[i]))
                return true;
        }

        return false;
    }
    
    public static boolean isAcceptablePacketName(String s)
    {
        if(AcceptablePacketNames == null)
            return true;

        for (int i = 0; i < AcceptablePacketNames.length; i++)
        {
            if(s != null && s.equals(AcceptablePacketNames[i]))
                return true;
        }

        return false;
    }

    public static boolean isAcceptablePacketType(String s)
    {
        if(AcceptablePacketTypes == null)
            return true;

        for (int i = 0; i < AcceptablePacketTypes.length; i++)
        {
            if(s != null && s.equals(AcceptablePacketTypes[i]))
                return true;
        }

        return false;
    }

    public static boolean isAcceptablePacketTypen(String s)
    {
        if(AcceptablePacketTypen == null)
            return true;

        for (int i = 0; i < AcceptablePacketTypen.length; i++)
        {
            if(s != null && s.equals(AcceptablePacketTypen[i]))
                return true;
        }

        return false;
    }

    /*Updates to specific NODE, null accepts all nodes*/
    public static void addAcceptableNode(String node)
    {
        if(node == null)
        {
            AcceptableNodes = null;
        }
        else 
        {
            // Any earlier node list is replaced, not extended, so after this call at most one node
            // is accepted.
            AcceptableNodes = new String[1];
            AcceptableNodes[0] = node;
        }
    }

    public static String printSettings()
    {
        // Needs a trace file to be set. With node "2" and packet names tcp and cbr, the result is
        // " for a.tr Node 2  PNs:tcp:cbr:". An empty node list adds no node text, and only the
        // names and types lists are printed.
        String s = " for "+Trace.getFile().getName()+" ";

        if(AcceptableNodes == null)
            s+="All Network ";
        else if(AcceptableNodes.length > 0)
            s+="Node "+AcceptableNodes[0]+" ";

        if(AcceptablePacketNames != null)
        {
            s+=" PNs:";
            for (int i = 0; i < AcceptablePacketNames.length; i++)
            {
                s+=AcceptablePacketNames[i]+":";
            }
        }

        if(AcceptablePacketTypes != null)
        {
            s+=" PTs:";
            for (int i = 0; i < AcceptablePacketTypes.length; i++)
            {
                s+=AcceptablePacketTypes[i]+":";
            }
        }

        return s;
    }
}
