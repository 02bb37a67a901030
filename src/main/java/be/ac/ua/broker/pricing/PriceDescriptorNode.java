/*
 * Node of a price tree with a description, a price and ordered children. addChildren sets each
 * child's parent and adds the child's current price into this node, so a subtree should be
 * complete before it is attached. print and toFile walk the tree depth-first.
 */
package be.ac.ua.broker.pricing;

import com.csvreader.CsvWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PriceDescriptorNode {
	private PriceDescriptorNode parent = null;
	private String desc;
	private Price price;
	private List<PriceDescriptorNode> children = new ArrayList<PriceDescriptorNode>();
	private int nrOfUpdates = 0;
	public PriceDescriptorNode(String description) {
		desc = description;
		price = new Price(0);
	}
	public PriceDescriptorNode(String description, Price p) {
		desc = description;
		price = p;
	}
	public List<PriceDescriptorNode> getChildren() {
		return children;
	}
	public void addChildren(List<PriceDescriptorNode> childs) {
		for (PriceDescriptorNode priceDescriptorNode : childs) {
			priceDescriptorNode.setParent(this);
			if (priceDescriptorNode.priceIsSet()) {
				updatePrice(priceDescriptorNode.getPrice());
			}
		}
		children.addAll(childs);
	}
	private boolean priceIsSet() {
		if (price != null) {
			return true;
		}
		return false;
	}
	private void setParent(PriceDescriptorNode priceDescriptorNode) {
		this.parent = priceDescriptorNode;
	}
	public String getDescription() {
		return desc;
	}
	public Price getPrice() {
		return price;
	}
	/**
	 * Replaces price with a new Price holding the sum, e.g. 0.0 plus a child's 0.25 gives 0.25; a
	 * null price counts as zero. The new total goes to the parent only when the update count
	 * equals the current number of children.
	 */
	private void updatePrice(Price p) {
		if (price == null) {
			price = new Price(p.getAmount());
		} else {
			price = new Price(p.getAmount() + this.price.getAmount());
		}
		nrOfUpdates++;
		if (parent != null) {
			if (nrOfUpdates == children.size()) {
				parent.updatePrice(price);
			}
		}
	}
	/**
	 * Inner child nodes are always printed, one space deeper, while leaf children appear only when
	 * printChildren is true.
	 */
	public void print(String prefix, boolean printChildren) {
		System.out.println(prefix + desc + " [" + price.getAmount() + "]");
		prefix = prefix + " ";
		for (PriceDescriptorNode child : children) {
			if (child.hasChildren()) {
				child.print(prefix, printChildren);
			} else {
				if (printChildren) {
					child.print(prefix, printChildren);
				}
			}
		}
		
	}
	public boolean hasChildren() {
		return !children.isEmpty();
	}

	/**
	 * Writes one description-and-amount record per node in pre-order, flushing after each; an
	 * IOException is printed and the walk continues.
	 */
	public void toFile(CsvWriter csvWriter) {
		String[] arr = {desc, String.valueOf(price.getAmount())};
		try {
			csvWriter.writeRecord(arr);
		} catch (IOException e) {
			e.printStackTrace();
		}
		csvWriter.flush();
		for (PriceDescriptorNode child : children) {
			child.toFile(csvWriter);
		}
	}
}
