package evlelin;

import weka.classifiers.Classifier;
import weka.classifiers.lazy.IBk;

public class option {
    
    // Path to the data folder
    public static String datapath = "./data";
    
    // selected classifier (kNN unless args.txt names another) and its parameters
    public Classifier classifier = new IBk();
    /**
     * Only "none" suppresses setOptions in main, so this default still reaches it.
     */
    public String classifier_params = "";
    
    // Paths of the training and testing files and the result file
    public String training_file = "";
    public String testing_file = "";
    public String results_file = "";
    
    public option(){
    }
    
    public String Information(){
        StringBuilder bd = new StringBuilder();
        
        bd.append("Training file: ");
        bd.append(training_file);
        bd.append("\ntesting file: ");
        bd.append(testing_file);
        bd.append("\nClassifier: ");
        // Prints with a "class " prefix, e.g. "class weka.classifiers.lazy.IBk".
        bd.append(classifier.getClass());
        bd.append("\nClassifier parameters: ");
        bd.append(classifier_params);
        
        return bd.toString();
    }
  
}
