#!/usr/bin/env python3
"""Resolve the Android libraries listed in android-libs.txt the way Gradle would (highest version
wins, AARs typed as AARs) and write their whole closure, flat and pinned, into pom.xml between the
'BEGIN android-libs' and 'END android-libs' markers.

Why: AndroidX/Material POMs name AAR dependencies sometimes with <type>aar</type> and sometimes
without (then Maven looks for a .jar that does not exist), and pin siblings with hard ranges like
[1.7.0] that Maven's nearest-wins cannot reconcile. Maven is used here only to read POMs (collect,
no artifact download) and, at the end, to check that every pinned file is served.

Usage: python3 tools/android-deps.py        (run after editing android-libs.txt; commit pom.xml)
"""
import os, pathlib, re, subprocess, sys

ROOT = pathlib.Path(__file__).resolve().parent.parent
WORK = ROOT / 'target' / 'android-deps'
MVN = ['mvn', '-B', '-q'] + ([f"-Dmaven.repo.local={os.environ['MAVEN_REPO_LOCAL']}"] if os.environ.get('MAVEN_REPO_LOCAL') else [])
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
COORD = re.compile(r'([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):(jar|aar|pom):(\[?[A-Za-z0-9_.\-]+(?:,[A-Za-z0-9_.\-]*)?\]?)')

def vkey(v):
    """Order versions roughly like Maven: numbers numerically, pre-releases before the release."""
    rank = {'alpha': 0, 'a': 0, 'beta': 1, 'b': 1, 'milestone': 2, 'm': 2, 'rc': 3, 'cr': 3, 'snapshot': 4}
    key = []
    for part in re.findall(r'\d+|[A-Za-z]+', v):
        key.append((2, int(part), '') if part.isdigit() else (0, rank.get(part.lower(), 5), part))
    return key + [(1, 0, '')]

def plain(v):
    return v.strip('[]').split(',')[0]

def read_libs():
    libs = []
    for line in (ROOT / 'android-libs.txt').read_text().splitlines():
        line = line.split('#')[0].strip()
        if line and not line.startswith('!'):
            parts = line.split()
            g, a, v = parts[0].split(':')
            libs.append((g, a, v, parts[1] if len(parts) > 1 else 'compile'))
    return libs

def read_dropped():
    """'!group:artifact' lines: artifacts that another one in the set replaces (not served as such)."""
    return {tuple(l.strip()[1:].split(':')[:2]) for l in (ROOT / 'android-libs.txt').read_text().splitlines()
            if l.strip().startswith('!')}

def write_pom(path, managed, deps):
    dm = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n'
                 for (g, a), v in sorted(managed.items()) for t in ('jar', 'aar'))
    ds = ''.join(deps)
    path.write_text(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>android-deps</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>
{dm}</dependencies></dependencyManagement>
<dependencies>
{ds}</dependencies></project>
''')

def collect(libs, pins):
    deps = [f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><scope>{s}</scope></dependency>\n'
            for g, a, v, s in libs]
    write_pom(WORK / 'pom.xml', pins, deps)
    out = WORK / 'tree.txt'
    r = subprocess.run(MVN + ['-f', str(WORK / 'pom.xml'), f'{DEP_PLUGIN}:tree', '-Dverbose', f'-DoutputFile={out}'],
                       capture_output=True, text=True)
    missing = sorted(set(re.findall(r'The POM for (\S+) is (?:missing|invalid)', r.stdout + r.stderr)))
    if missing:
        sys.exit('not served (pick another version in android-libs.txt, or pin one):\n  ' + '\n  '.join(missing))
    return r, (out.read_text() if r.returncode == 0 else r.stdout + r.stderr)

def local_repo():
    if os.environ.get('MAVEN_REPO_LOCAL'):
        return pathlib.Path(os.environ['MAVEN_REPO_LOCAL'])
    r = subprocess.run(MVN + ['-Dstyle.color=never', 'help:evaluate', '-Dexpression=settings.localRepository', '-DforceStdout'],
                       capture_output=True, text=True, cwd=WORK)
    return pathlib.Path(re.sub(r'\x1b\[[0-9;]*m', '', r.stdout).strip())

def packaging(repo, g, a, v):
    pom = repo / g.replace('.', '/') / a / v / f'{a}-{v}.pom'
    m = re.search(r'<packaging>\s*(\w+)\s*</packaging>', pom.read_text()) if pom.exists() else None
    return m.group(1) if m else 'jar'

def main():
    WORK.mkdir(parents=True, exist_ok=True)
    libs = read_libs()
    pins = {}
    repo = None
    direct = {(g, a) for g, a, v, sc in libs}
    for round_ in range(30):
        r, text = collect(libs, pins)
        seen = {}
        for g, a, t, v in COORD.findall(text):
            seen.setdefault((g, a), set()).add(plain(v))
        # versions named in "(... version managed from X; omitted for conflict with Y)" notes
        for line in text.splitlines():
            c = COORD.search(line)
            if c:
                for v in re.findall(r'(?:managed from|conflict with) ([A-Za-z0-9_.\-]+)', line):
                    seen[(c.group(1), c.group(2))].add(v)
        new = dict(pins)
        for ga, vs in seen.items():
            new[ga] = max(vs | ({pins[ga]} if ga in pins else set()), key=vkey)
        for g, a, v, s in libs:            # what android-libs.txt names is what we get
            new[(g, a)] = v
        if r.returncode != 0 and 'Could not resolve version conflict' not in text and not seen:
            sys.exit('maven failed:\n' + text[-3000:])
        if r.returncode == 0:
            # Gradle also honours the version constraints that a library's Gradle metadata puts on its
            # siblings (all of androidx.lifecycle at one version, say); their POMs carry them as
            # <dependencyManagement>: apply those to artifacts already in the closure.
            repo = repo or local_repo()
            for (g, a), v in list(new.items()):
                pom = repo / g.replace('.', '/') / a / v / f'{a}-{v}.pom'
                dm = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', pom.read_text(), re.S) if pom.exists() else None
                for mg, ma, mv in re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>\s*<version>([^<$]+)</version>', dm.group(1) if dm else ''):
                    if (mg, ma) in new and (mg, ma) not in direct and vkey(mv) > vkey(new[(mg, ma)]):
                        new[(mg, ma)] = mv
        print(f'round {round_}: {len(new)} artifacts, {"ok" if r.returncode == 0 else "conflict"}', file=sys.stderr)
        if r.returncode == 0 and new == pins:
            break
        pins = new
    else:
        sys.exit('no fixpoint')
    # final closure: nodes of the last tree that were not omitted
    repo = repo or local_repo()
    scope_of = {}
    for line in text.splitlines():
        if 'omitted for' in line:
            continue
        for g, a, t, v in COORD.findall(line)[:1]:
            s = re.search(r':(compile|runtime|test|provided)\b', line)
            s = s.group(1) if s else 'compile'
            prev = scope_of.get((g, a))
            scope_of[(g, a)] = 'compile' if 'compile' in (s, prev) or 'runtime' in (s, prev) else s
    scope_of.pop(('local', 'android-deps'), None)
    lines = []
    dropped = read_dropped()
    for (g, a), s in sorted(scope_of.items()):
        if (g, a) in dropped:
            continue
        v = pins[(g, a)]
        p = packaging(repo, g, a, v)
        if p == 'pom':
            continue
        t = 'aar' if p == 'aar' else 'jar'
        sc = '' if s in ('compile', 'runtime') else f'<scope>{s}</scope>'
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'<type>{t}</type>{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n')
    # check every file is served
    write_pom(WORK / 'flat.xml', {}, lines)
    r = subprocess.run(MVN + ['-f', str(WORK / 'flat.xml'), f'{DEP_PLUGIN}:resolve'], capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit('some pinned artifacts are not served:\n' + (r.stdout + r.stderr)[-4000:])
    pom = (ROOT / 'pom.xml').read_text()
    new_pom = re.sub(r'(<!-- BEGIN android-libs[^\n]*\n).*?[ \t]*(<!-- END android-libs)',
                     lambda m: m.group(1) + ''.join(lines) + '    ' + m.group(2), pom, flags=re.S)
    (ROOT / 'pom.xml').write_text(new_pom)
    print(f'wrote {len(lines)} pinned artifacts into pom.xml', file=sys.stderr)

main()
