/*
 * Runs the core from the command line, standing in for the workbench. It publishes the core and C
 * parser plugin folders and starts the core. It then registers a console UI and can first replace
 * the password. Finally it runs the UI's show through AccessController, which asks for the
 * password on standard input. show looks up a parser for each named file, prints what the parse
 * reports to a printing visitor, then prints details, a preview for the last argument as keyword,
 * and the icon.
 */
package com.solmemex.example;

import com.solmemex.desktop.core.CoreInstance;
import com.solmemex.desktop.core.service.AttentionRule;
import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.desktop.core.service.parser.DetailData;
import com.solmemex.desktop.core.service.parser.IIndexVisitor;
import com.solmemex.desktop.core.service.parser.ParseException;
import com.solmemex.desktop.core.service.parser.ParserFactory;
import com.solmemex.desktop.core.service.parser.ParserProxy;
import com.solmemex.desktop.core.service.parser.PreviewData;
import com.solmemex.desktop.core.service.parser.text.TextPreviewData;
import com.solmemex.desktop.core.service.security.AccessController;
import com.solmemex.desktop.core.service.security.ISecurityAction;
import com.solmemex.desktop.core.service.security.SecurityPolicy;
import com.solmemex.desktop.core.service.security.SecuritySession;
import com.solmemex.desktop.core.service.ui.IUserInterface;
import com.solmemex.plugin.PluginManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * The host's part, which the workbench does in the program: loads the core and the example
 * C parser plugin, then shows through a console UI what the parsers find in the files named.
 * Run in the project folder: [--register NEW_PASSWORD] FILE... KEYWORD
 */
public final class Main {
	public static void main(String[] args) throws Exception {
		PluginManager manager = new PluginManager();
		manager.publishPlugin(new File("src/main/resources"));
		// Published so that ParserFactory can find the C parser for .c paths.
		manager.publishPlugin(new File("example/cparser"));
		// Called only to load the core; the plugin object is not kept.
		manager.getPlugin("com.solmemex.desktop.core");

		final ConsoleUI ui = new ConsoleUI();
		// Must come before any privileged action: SecurityTest shows that with no UI registered,
		// doPrivileged refuses and runs nothing.
		CoreInstance.getCoreInstance().registerUI(ui);
		// The value after --register is the new password; copyOfRange then drops both, leaving
		// FILE... KEYWORD. SecurityTest queues the current password as an answer before it calls
		// registerPassword.
		if (args.length >= 2 && args[0].equals("--register")) {
			SecurityPolicy.registerPassword(args[1]);
			args = Arrays.copyOfRange(args, 2, args.length);
		}
		// At least one file and the keyword are needed.
		if (args.length < 2) {
			System.out.println("usage: [--register NEW_PASSWORD] FILE... KEYWORD");
		} else {
			// show reads args_ rather than a parameter, so it has to be set before doPrivileged
			// can call show.
			ui.args_ = args;
			// show runs only if the typed password is accepted. Otherwise nothing is parsed, and
			// the refusal message goes to showInformation.
			AccessController.doPrivileged(new ISecurityAction() {
				public void run() {
					ui.show();
				}
			});
		}
		// ends the session timer's thread
		SecuritySession.getSecuritySession().expireManually();
	}

	/**
	 * Console version of the UI: show does the parsing work, and the dialog methods use standard
	 * input and output.
	 */
	private static final class ConsoleUI implements IUserInterface {
		private String[] args_;
		private final BufferedReader in_ = new BufferedReader(new InputStreamReader(System.in));

		public void show() {
			// The last argument is the keyword, and every argument before it is a path.
			String keyword = args_[args_.length - 1];
			for (int i = 0; i < args_.length - 1; i++) {
				String path = args_[i];
				ParserProxy parser = ParserFactory.getParser(path);
				// A .txt file, for one, has no accepting parser, as ParserTest shows.
				if (parser == null) {
					System.out.println("no parser accepts " + path);
					continue;
				}
				System.out.println("== " + path);
				// A ParseException skips only the visitor output; details, preview and icon are
				// still printed for that file.
				try {
					parser.parse(path, new PrintingVisitor());
				} catch (ParseException e) {
					System.out.println("cannot parse: " + e.getMessage());
				}
				DetailData details = parser.details(path, keyword);
				for (int j = 0; j < details.size(); j++) {
					System.out.println(details.get(j).getName() + ": " + details.get(j).getString());
				}
				PreviewData preview = parser.preview(path, keyword);
				// Only text previews are printed; any other PreviewData gives no line.
				if (preview instanceof TextPreviewData) {
					System.out.println("preview: " + ((TextPreviewData) preview).getAbstract());
				}
				System.out.println("icon: " + parser.icon());
			}
		}

		/**
		 * readLine gives null at end of input, and this method gives null on a read error.
		 * SecurityTest shows a null answer is refused with the same message as a wrong one.
		 */
		public String popupPasswordDialog() {
			System.out.print("Password: ");
			System.out.flush();
			try {
				return in_.readLine();
			} catch (IOException e) {
				return null;
			}
		}

		public void showInformation(String message) {
			System.out.println(message);
		}
	}

	/**
	 * Prints each callback as it comes. ParserTest shows the order: mime type, new document,
	 * title, the text pieces, end of document, and parse done.
	 */
	private static final class PrintingVisitor implements IIndexVisitor {
		public void setMimetype(MimeType mimetype) {
			System.out.println("mime type: " + mimetype);
		}

		public void addURI(String uri) {
			System.out.println("uri: " + uri);
		}

		public void addText(String text) {
			// The brackets make visible the spaces the parser keeps around comment and string
			// text.
			System.out.println("text: [" + text + "]");
		}

		public void addTitle(String title) {
			System.out.println("title: " + title);
		}

		public void addProperties(String name, String propValue, AttentionRule attentionRule) {
			System.out.println("property: " + name + " = " + propValue);
		}

		public void newDocument() {
			System.out.println("new document");
		}

		public void endDocument() {
			System.out.println("end of document");
		}

		public void parseDone() {
			System.out.println("parse done");
		}
	}
}
