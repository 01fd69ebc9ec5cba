package NordeVex.IO;

import java.io.File;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Writes a DOM document to a file, UTF-8 and indented.
 */
public class DomWriter {

	private String g_Path;

	public DomWriter(String path) {
		super();
		g_Path = path;
	}

	/**
	 * Replaces the file if it exists. Any failure of the transformer is thrown to the caller.
	 */
	public void writeXmlFile(Document doc) throws Exception {

		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(doc), new StreamResult(new File(g_Path)));
	}
}
