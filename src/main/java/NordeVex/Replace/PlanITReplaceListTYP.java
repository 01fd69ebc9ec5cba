/*
 * Holds two fixed-capacity lists of replacements, one input-based and one plain-string, filled in
 * insertion order by the add methods. ReplaceAllInString applies only the input replacements, each
 * to the output of the previous one, while export writes both kinds. The two counts track how many
 * slots of each array are in use.
 */
package NordeVex.Replace;

import NordeVex.Input.PlanITInputTYP;
import NordeVex.Interfaces.PlanITExportable;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PlanITReplaceListTYP implements PlanITExportable {

	/**
	 * Both capacities are fixed, so once 30 entries of a kind are held, further adds are dropped
	 * without notice.
	 */
	private static final int MAX_STR = 30;
	private static final int MAX_INP = 30;

	protected PlanITReplaceStringTYP[] ReplaceString;
	protected PlanITReplaceInputTYP[] ReplaceInput;
	protected int RStringCount = 0;
	protected int RInputCount = 0;


	public PlanITReplaceListTYP() {
		super();

		ReplaceString = new PlanITReplaceStringTYP[MAX_STR];
		ReplaceInput = new PlanITReplaceInputTYP[MAX_INP];
	}
	public void addReplaceString(String S_Src, String S_Dest) {

		if(RStringCount < MAX_STR) {
			ReplaceString[RStringCount] = new PlanITReplaceStringTYP(S_Src, S_Dest);
			RStringCount = RStringCount + 1;
		}
	}

	public void addReplaceString(PlanITReplaceStringTYP rep_str) {

		if(RStringCount < MAX_STR) {
			ReplaceString[RStringCount] = rep_str;
			RStringCount = RStringCount + 1;
		}
	}
	public void addReplaceInput(String S_Src, PlanITInputTYP InpInfo) {

		if(RInputCount < MAX_INP) {
			ReplaceInput[RInputCount] = new PlanITReplaceInputTYP(S_Src, InpInfo);
			RInputCount = RInputCount + 1;
		}
	}

	public void addReplaceInput(PlanITReplaceInputTYP InputReplace) {

		if(RInputCount < MAX_INP) {
			ReplaceInput[RInputCount] = InputReplace;
			RInputCount = RInputCount + 1;
		}
	}
	public int getInputCount() {

		return(RInputCount);
	}

	public int getStringCount() {

		return(RStringCount);
	}
	/**
	 * Returns null for any position at or beyond the current count instead of throwing.
	 */
	public PlanITReplaceStringTYP getRepString(int iPos) {

		PlanITReplaceStringTYP rep_str = null;

		if (iPos < RStringCount) {
			rep_str = ReplaceString[iPos];
		}

		return(rep_str);
	}
	public PlanITReplaceInputTYP getRepInput(int iPos) {

		PlanITReplaceInputTYP rep_input = null;

		if (iPos < RInputCount) {
			rep_input = ReplaceInput[iPos];
		}

		return(rep_input);
	}
	public String ReplaceAllInString(String InStr) {

		// Because the replacements are chained, the output of an earlier one can be matched by a
		// later one, so the order of addition matters.
		String Replaced_Str = InStr;

		// Input Replacements
		for(int i = 0; i< RInputCount; i++) {
			Replaced_Str =  ReplaceInput[i].replaceIn(Replaced_Str);
		}

		return(Replaced_Str);

	}

	/**
	 * Exports the input replacements followed by the string replacements.
	 */

	public Element[] ExportStructure(Document doc) {

        Element[] elements = null;
		int l = 0;
		int j = 0;

		Element sub_elements[];
		Vector<Element> nodes = new Vector<Element>();

		for(j = 0; j < RInputCount; j++) {
			sub_elements = ReplaceInput[j].ExportStructure(doc);

			for(l = 0; l < sub_elements.length; l++) {
				nodes.add(sub_elements[l]);
			}
		}

		for(j = 0; j < RStringCount; j++) {
			sub_elements = ReplaceString[j].ExportStructure(doc);

			for(l = 0; l < sub_elements.length; l++) {
				nodes.add(sub_elements[l]);
			}
		}

		// Copies the collected elements into an array sized exactly to their number, which is zero
		// when both lists are empty.
		elements = new Element[nodes.size()];
		for(l = 0; l < nodes.size(); l++) {
			elements[l] = nodes.get(l);
		}

		return elements;
    }
	@Override
	public void printExport() {
		
	}



}
