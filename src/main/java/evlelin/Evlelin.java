package evlelin;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;
import weka.core.Instances;

public class Evlelin {

    /**
     * @param args the command line arguments
     * @throws java.io.FileNotFoundException
     */
    public static void main(String[] args) throws FileNotFoundException, IOException, Exception {
             
        // Get experiment configuration options or use default settings
        option opts = new option();
        // Reads ./data/args.txt; results_file from it is opened relative to the working directory,
        // not datapath.
        io_utils.get_experiment_parameter(opts, "args.txt");
        
        // Open the results file in UTF-8 format
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
            new FileOutputStream(opts.results_file), "utf-8"));
        
        
        // This header ends without a newline, so each later write starts with one.
        writer.write(opts.Information());

        // Read training file
        Instances train = io_utils.readARFF(option.datapath + "/" + opts.training_file);
        // Read testing file
        Instances test = io_utils.readARFF(option.datapath + "/" + opts.testing_file);
                
        // Setup the classifier and options
        Classifier cls = opts.classifier;
        
        // Only the exact value "none" skips this; the empty default still calls setOptions with no
        // tokens.
        if(!opts.classifier_params.equals("none")){
            writer.write("\n....setting parameters....\n");
            cls.setOptions(parameter.getParameters(opts.classifier_params));
        }

        // Train the ML classifier
        cls.buildClassifier(train);
                
        // Evaluate the model on test data
        Evaluation eval = new Evaluation(train);
        // The Evaluation was built from the training set, so the test file must share its
        // attribute layout.
        eval.evaluateModel(cls, test);
        writer.write(eval.toSummaryString("\nResults\n======\n", false));
        
        writer.close();

    }
    

}
