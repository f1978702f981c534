/*
 * Checks that a container places its metadata file at META-INF/metadata.rdf under the given
 * directory. RDF/XML written there and read with the container's base URI must yield exactly one
 * topic, with its title and with a URI that resolves into that directory.
 */
package com.solsazo.iirds;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.rdf.RDFReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ContainerTest {

    @Test
    void readsTheMetadataOfAContainerDirectory(@TempDir File dir) throws Exception {
        Container container = Container.getContainer(dir);
        File metadata = container.getMetadataFile();
        assertEquals(new File(new File(dir, "META-INF"), "metadata.rdf"), metadata);
        metadata.getParentFile().mkdirs();
        // The topic's rdf:about is relative, so the base URI passed to model.read below is the
        // only thing that ties it to the temporary directory.
        Files.writeString(metadata.toPath(), "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\""
                + " xmlns:iirds=\"http://iirds.tekom.de/iirds#\">\n"
                + "  <iirds:Topic rdf:about=\"content/pump.html\"><iirds:title>Pump</iirds:title></iirds:Topic>\n"
                + "</rdf:RDF>\n");

        Model model = ModelFactory.createDefaultModel();
        try (InputStream in = new FileInputStream(metadata)) {
            model.read(in, container.getBaseURI().toString());
        }
        IIRDSModel iirds = new RDFReader().toIIRDSModel(model);

        assertEquals(1, iirds.getTopics().size());
        assertEquals("Pump", iirds.getTopics().get(0).getTitle());
        // Both sides are compared as File objects, so the test checks the resolved path rather
        // than the exact spelling of the URI; new File(URI) needs an absolute file URI.
        assertEquals(new File(dir, "content/pump.html"), new File(URI.create(iirds.getTopics().get(0).getURI())));
    }
}
