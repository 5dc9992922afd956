/*
 * Tests the program's input handling and a full run by writing an args.txt into a JUnit temporary
 * folder and pointing the static option.datapath at that folder. run_main copies the shipped ARFF
 * files there and calls main with no arguments, so main's settings come from the args file, and
 * the test checks the results file it produces. The other tests call get_experiment_parameter and
 * the ARFF and LIBSVM readers directly. Because datapath is static and shared by all tests, it is
 * reset after each test.
 */
package evlelin;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weka.core.Instances;

public class EvlelinTest {

    /**
     * Each test gets a fresh directory, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void reset_datapath() {
        // Without this reset, a later test would still point at a deleted temporary folder.
        option.datapath = "./data";
    }

    // Write args.txt into the temporary data folder and point the program at it
    private void write_args(String... lines) throws Exception {
        // The lines are joined with newlines and encoded as US-ASCII, one key and value per line.
        Files.write(tmp.getRoot().toPath().resolve("args.txt"), String.join("\n", lines).getBytes("US-ASCII"));
        option.datapath = tmp.getRoot().getPath();
    }

    // Run main on the shipped ARFF files and return the results file
    private String run_main(String classifier, String params) throws Exception {
        for (String name : new String[]{"train.arff", "test.arff"}) {
            // REPLACE_EXISTING lets run_main be called twice in one test, as the kNN test does.
            Files.copy(Paths.get("data", name), tmp.getRoot().toPath().resolve(name), StandardCopyOption.REPLACE_EXISTING);
        }
        // An absolute path keeps the results location independent of datapath.
        File results = new File(tmp.getRoot(), "results.txt");
        write_args("classifier " + classifier, "classifier_params " + params, "training_file train.arff",
                "testing_file test.arff", "results_file " + results.getAbsolutePath());
        Evlelin.main(new String[0]);
        return new String(Files.readAllBytes(results.toPath()), "utf-8");
    }

    @Test
    public void main_evaluates_on_the_testing_file() throws Exception {
        String out = run_main("DecisionTree", "none");
        assertTrue(out.contains("Classifier: class weka.classifiers.trees.J48"));
        assertTrue(out.contains("Classifier parameters: none"));
        // test.arff has 15 rows, train.arff 30
        assertTrue(out.matches("(?s).*Correctly Classified Instances.*Total Number of Instances\\s+15\\s.*"));
    }

    @Test
    public void main_sets_the_classifier_params_unless_none() throws Exception {
        String defaults = run_main("kNN", "none");
        String three = run_main("kNN", "-K 3");
        assertFalse(defaults.contains("....setting parameters...."));
        assertTrue(three.contains("....setting parameters...."));
        // Comparing only from "Results" onwards skips the header, which differs anyway in its
        // parameters line, so this checks that -K 3 changes the evaluation itself.
        assertNotEquals(defaults.substring(defaults.indexOf("Results")), three.substring(three.indexOf("Results")));
    }

    @Test
    public void get_experiment_parameter_reads_each_key() throws Exception {
        String[][] names = {{"SVM", "functions.LibSVM"}, {"kNN", "lazy.IBk"}, {"RandomForest", "trees.RandomForest"},
            {"DecisionTree", "trees.J48"}, {"MultiClassClassifier", "meta.MultiClassClassifier"}, {"RBFNetwork", "functions.RBFNetwork"}};
        for (String[] name : names) {
            // A fresh option on each pass keeps a classifier from an earlier pass from carrying
            // over.
            option opts = new option();
            write_args("classifier " + name[0]);
            io_utils.get_experiment_parameter(opts, "args.txt");
            assertEquals("weka.classifiers." + name[1], opts.classifier.getClass().getName());
        }
        option opts = new option();
        // The assertions below expect the commented-out SVM line and the Perceptron line to leave
        // IBk as the classifier, and the valueless results_file line to be overridden by the
        // following r.txt line.
        write_args("// classifier SVM", "classifier Perceptron", "classifier_params -K 3", "training_file a.arff",
                "testing_file b.arff", "results_file", "results_file r.txt");
        io_utils.get_experiment_parameter(opts, "args.txt");
        assertTrue(opts.Information().contains("Classifier: class weka.classifiers.lazy.IBk"));
        assertEquals("-K 3", opts.classifier_params);
        assertEquals("a.arff", opts.training_file);
        assertEquals("b.arff", opts.testing_file);
        assertEquals("r.txt", opts.results_file);
    }

    @Test
    public void readers_make_the_last_attribute_the_class() throws Exception {
        Instances arff = io_utils.readARFF("data/train.arff");
        assertEquals(arff.numAttributes() - 1, arff.classIndex());

        File libsvm = tmp.newFile("points.libsvm");
        // The highest feature index is 3, so three feature attributes plus the class give 4
        // attributes and class index 3.
        Files.write(libsvm.toPath(), "1 1:0.5 2:1.0\n-1 1:0.2 3:0.7\n1 2:0.3\n".getBytes("US-ASCII"));
        Instances data = io_utils.readLibSVM(libsvm.getPath());
        assertEquals(3, data.numInstances());
        assertEquals(4, data.numAttributes());
        assertEquals(3, data.classIndex());
    }
}
