package evlelin;

import weka.core.Utils;

public class parameter {
    
    // Convert option string to array of strings
    public static String[] getParameters(String options) throws Exception{
        // Splits like a command line: "-K 3 -W 0" gives four tokens.
        return Utils.splitOptions(options);
    }
    
}
