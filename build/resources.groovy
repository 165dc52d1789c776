// Build step (generate-sources): Maven puts no AAR on a class path, so each AAR dependency is unpacked
// under target/aars and its classes go to target/classes (test-scope ones to target/test-classes);
// then Debian's aapt compiles src/main/res with every AAR's res into target/momo.ap_ (the resource
// package Robolectric loads) and writes R for the app and for each library package.
def target = new File(project.build.directory)
def aars = new File(target, 'aars')
def unzip = { File zip, File dest, boolean overwrite ->
    new java.util.zip.ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dest, e.name)
            if (e.isDirectory() || (!overwrite && f.exists())) return
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}
def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def out = new File(aars, "${a.artifactId}-${a.version}")
    def classesOut = a.scope == 'test' ? project.build.testOutputDirectory : project.build.outputDirectory
    if (!new File(out, '.done').exists()) {
        unzip(a.file, out, true)
        if (new File(out, 'res').exists()) new File(out, 'res').eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                    .replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
            if (a.artifactId == 'material' && f.parentFile.name.startsWith('layout')) {
                fixed = fixed.replaceAll(/"@id\//, '"@+id/')
            }
            if (fixed != text) f.write(fixed, 'UTF-8')
        }
        new File(out, '.done').text = ''
    }
    def jars = [new File(out, 'classes.jar')] + (new File(out, 'libs').listFiles()?.toList() ?: [])
    jars.findAll { it.name.endsWith('.jar') && it.exists() }.each { unzip(it, new File(classesOut), false) }
    def res = new File(out, 'res')
    if (a.scope != 'test' && res.exists() && res.list().length > 0) {
        resDirs << res
        def m = new File(out, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/
        if (m.find()) packages << m.group(1)
    }
}
def rDir = new File(target, 'generated-sources/r')
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(project.basedir, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['framework.res'],
           '-S', new File(project.basedir, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-J', rDir.path, '--custom-package', 'com.stablevpn.momoproxy',
        '--extra-packages', packages.join(':'), '-F', new File(target, 'momo.ap_').path]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(System.out, err)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + err)
}
