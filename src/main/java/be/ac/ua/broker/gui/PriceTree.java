package be.ac.ua.broker.gui;

import be.ac.ua.broker.pricing.PriceCalculator;
import be.ac.ua.broker.pricing.PriceDescriptorNode;

import com.csvreader.CsvWriter;

import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jfree.data.gantt.TaskSeriesCollection;

/**
 * This class will represent the price overview gui panel.
 * 
 */
public class PriceTree {

	/**
	 * This path is relative to the working directory, and the price overview CSV is written here
	 * on every call to createPriceTree.
	 */
	public static String OUTPUT_FOLDER = "output/";
	
	/**
	 * Create a new price tree which will be shown.
	 * @param taskSeriesColl
	 * @return
	 */
	public static JScrollPane createPriceTree(TaskSeriesCollection taskSeriesColl) {
		PriceCalculator calc = new PriceCalculator(taskSeriesColl);
		PriceDescriptorNode tree = calc.getTree();
		
		// Every node label is the description followed by the amount in brackets, e.g. "Total
		// [12.5]".
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(tree.getDescription() + " [" + tree.getPrice().getAmount() + "]");
		
		if (tree.hasChildren()) {
			addChildren(root, tree.getChildren());
		}

		CsvWriter csvWriter = new CsvWriter(OUTPUT_FOLDER + "priceoverview.csv");
        tree.toFile(csvWriter);
        csvWriter.close();
		
		JTree guiTree = new JTree(root);
        
        // Expand the top levels of the tree
        for(int currentRow = 0; currentRow <= 2; currentRow++) {
        	// Three passes, each expanding the rows visible when it starts, open the top levels of
        	// the tree.
        	int initialrows = guiTree.getRowCount();
            for(int i = currentRow; i < initialrows;i++) {
            	// Expanding a row inserts its children below it, so each later row has moved down
            	// by the rows added so far. Adding that difference keeps the index on the intended
            	// node.
            	guiTree.expandRow(i+guiTree.getRowCount()-initialrows);
            }
	    }
        
		return new JScrollPane(guiTree);
	}

	/**
	 * Add a list of node childeren to the root
	 * @param root
	 * @param children
	 */
	private static void addChildren(DefaultMutableTreeNode root, List<PriceDescriptorNode> children) {
		for (PriceDescriptorNode priceDescriptorNode : children) {
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(priceDescriptorNode.getDescription() + " [" + priceDescriptorNode.getPrice().getAmount() + "]");
			root.add(child);
			
			if (priceDescriptorNode.hasChildren()) {
				addChildren(child, priceDescriptorNode.getChildren());
			}
		}
		
	}
	
	
}
