/*
 * Loads Weka datasets and reads the experiment settings into an option object. readARFF parses an
 * ARFF file and marks its last attribute as the class. readLibSVM loads a LibSVM-format file
 * through Weka's loader. get_experiment_parameter reads "key value" lines from a text file under
 * option.datapath. Each line it recognises overwrites one field of opts, so if a key repeats, the
 * last line wins.
 */
package evlelin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import weka.classifiers.functions.LibSVM;
import weka.classifiers.functions.RBFNetwork;
import weka.classifiers.lazy.IBk;
import weka.classifiers.meta.MultiClassClassifier;
import weka.classifiers.trees.J48;
import weka.classifiers.trees.RandomForest;
import weka.core.Instances;
import weka.core.converters.LibSVMLoader;

public class io_utils {
    
    // Read a dataset formatted in the standard ARFF format
    public static Instances readARFF(String filename) throws FileNotFoundException, IOException {
        BufferedReader reader = new BufferedReader(new FileReader(filename));
        // The Instances constructor parses the whole header and data from the reader, so the
        // reader can be closed straight after; with 5 attributes the class index then becomes 4.
        Instances data = new Instances(reader);
        reader.close();
      
        // Set the data class index
        data.setClassIndex(data.numAttributes() - 1);
                
        return data;
    }
    
    // Read a dataset formatted in the LibSVM format
    public static Instances readLibSVM(String filename) throws IOException {
                
        // Unlike readARFF, this method does not set a class index itself.
        LibSVMLoader loader = new LibSVMLoader();
        loader.setSource(new File(filename));
        return loader.getDataSet();
    }
    
    
     // get experiment configuration parameters from a file
    public static void get_experiment_parameter(option opts, String filename) throws IOException{
        Path data_path;
        BufferedReader is = null;
        
        // An empty filename skips reading entirely, leaving every field of opts at its default.
        if(filename.length() > 0){
            // The file is resolved against option.datapath, so "args.txt" becomes
            // "./data/args.txt" by default.
            data_path = Paths.get(option.datapath, filename);        
            is = Files.newBufferedReader(data_path, Charset.forName("US-ASCII"));
        
            String line;
        
            while ((line = is.readLine()) != null) {
                // The limit of 2 splits only at the first run of spaces, so "classifier_params -K
                // 3" gives key "classifier_params" and value "-K 3" with its inner spaces kept.
                String[] param = line.split("[ ]+", 2);
                
                // Lines with a single token, blank lines and lines starting with "//" are skipped,
                // as are tab-separated pairs, since only spaces split.
                if(param.length == 2 && !param[0].startsWith("//")){
                    switch(param[0]){
                        // An unknown classifier name leaves opts.classifier unchanged, which is
                        // IBk unless an earlier line set it.
                        case "classifier":          switch (param[1]) {
                                                        case "SVM":
                                                            opts.classifier = new LibSVM();
                                                            break;
                                                        case "kNN":
                                                            opts.classifier = new IBk();
                                                            break;
                                                        case "RandomForest":
                                                            opts.classifier = new RandomForest();
                                                            break;
                                                        case "DecisionTree":
                                                            opts.classifier = new J48();
                                                            break;
                                                        case "MultiClassClassifier":
                                                            opts.classifier = new MultiClassClassifier();
                                                            break;
                                                        case "RBFNetwork":
                                                            opts.classifier = new RBFNetwork();
                                                            break;
                                                        default:
                                                            break;
                                                    }   break;
                        // The value is stored raw; it is only split into option tokens when the
                        // classifier is configured.
                        case "classifier_params":   opts.classifier_params = param[1]; break;
                        case "training_file":       opts.training_file = param[1];     break;
                        case "testing_file":        opts.testing_file = param[1];      break;
                        case "results_file":        opts.results_file = param[1];      break;
                        // Unrecognised keys are ignored silently.
                        default: break;
                    }
                }
            }   
        }
    }
    
}
